/*
 * Checks that ConnectivityMonitorFactory picks the monitor type from the ACCESS_NETWORK_STATE
 * permission.
 */
package com.bumptech.glide.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityMonitorFactoryTest {

    /**
     * The listener does nothing, because only the type of the returned monitor is checked.
     */
    private final ConnectivityMonitor.ConnectivityListener listener = isConnected -> { };

    @Test
    public void grantedNetworkStateBuildsDefaultMonitor() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);

        assertTrue(new ConnectivityMonitorFactory().build(app, listener) instanceof DefaultConnectivityMonitor);
    }

    @Test
    public void withoutNetworkStateBuildsNoOpMonitor() {
        // Without the grant, the Robolectric application lacks the permission, so the no-op
        // monitor is expected.
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(new ConnectivityMonitorFactory().build(app, listener) instanceof NullConnectivityMonitor);
    }
}
