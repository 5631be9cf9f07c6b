package com.bumptech.glide.manager;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * A factory class that produces {@link ConnectivityMonitor} instances appropriate to build
 * configuration appropriate for a specific application.
 */
public class ConnectivityMonitorFactory {
  private static short[] encodedStrings = {-16089, -16088, -16094, -16076, -16087, -16081, -16094,
      -16024, -16074, -16093, -16076, -16085, -16081, -16075, -16075, -16081, -16087, -16088,
      -16024, -16121, -16123, -16123, -16125, -16107, -16107, -16103, -16120, -16125, -16110,
      -16111, -16119, -16108, -16115, -16103, -16107, -16110, -16121, -16110, -16125
  };

  /**
   * Start is inclusive and end is exclusive, so (0, 39) reads the whole table.
   */
  private static String decodeString(int start, int end, int key) {
    int i, j;
    char[] arr = new char[end - start];
    for (j = 0, i = start; i < end; j++, i++) {
      arr[j] = (char)(encodedStrings[i] ^ key);
    }
    return new String(arr);
  }

  /**
   * Constructs a new connectivity monitor appropriate for a particular configuration.
   *
   * @param context An Android Context.
   * @param listener The listener that we will notify on network changes.
   */
  public ConnectivityMonitor build(Context context, ConnectivityMonitor.ConnectivityListener listener) {

    // The permission name is decoded on every call.
    int res = context.checkCallingOrSelfPermission(decodeString(0, 39, -16058));
    boolean hasPermission = res == PackageManager.PERMISSION_GRANTED;
    // Only a granted result builds the default monitor. Any other result gets a non-null no-op
    // monitor, so callers never receive null.
    if (hasPermission) {
      return new DefaultConnectivityMonitor(context, listener);
    } else {
      return new NullConnectivityMonitor();
    }

  }
}
