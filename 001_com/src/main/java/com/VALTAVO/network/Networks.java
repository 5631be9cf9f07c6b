/*
 * Reports whether a network interface that is up and has addresses carries one of two names
 * decoded from encoded. It returns true at the first match and false when none matches or the
 * lookup throws.
 */
package com.VALTAVO.network;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class Networks {

    /**
     * Indexes 0 to 3 and 4 to 7 each decode to one four-character name, each with its own XOR key.
     */
    private static short[] encoded = new short[]{-14773, -14774, -14767, -14833, -16217, -16217, -16217, -16153};

    /**
     * end is exclusive, so the result has end - start chars.
     */
    private static String decodeRange(int start, int end, int key) {
        char[] originalChars = new char[end - start];

        for (int i = 0; i < end - start; i++) {
            originalChars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(originalChars);
    }

    public static boolean isVpnUsed() {
        try {

            Enumeration<NetworkInterface> niEnum = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null when there are no interfaces, and the loop is
            // skipped in that case.
            if (niEnum != null) {
                for (NetworkInterface ni : Collections.list(niEnum)) {
                    // Interfaces that are down or have no addresses are skipped before the name
                    // test.
                    if (!ni.isUp() || ni.getInterfaceAddresses().size() == 0)
                        continue;
                    if (!decodeRange(0, 4, -14785).equals(ni.getName()) &&
                            !decodeRange(4, 8, -16169).equals(ni.getName()))
                        continue;
                    return true;
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable is printed and the method falls through to false.
            throwable.printStackTrace();
        }
        return false;
    }
}
