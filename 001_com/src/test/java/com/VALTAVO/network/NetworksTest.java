/*
 * Checks that Networks.isVpnUsed reports false when no tunnel interface is up.
 */
package com.VALTAVO.network;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class NetworksTest {

    @Test
    public void noTunnelInterfaceUpMeansNoVpn() {
        assertFalse(Networks.isVpnUsed());
    }
}
