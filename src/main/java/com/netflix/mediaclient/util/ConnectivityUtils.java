package com.netflix.mediaclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on.
 */
public final class ConnectivityUtils {
  private ConnectivityUtils() {
  }

  public static boolean isConnected(Context context) {
    return NetworkUtils.isConnected(context);
  }

  /** The active network's type name, such as WIFI or MOBILE; "none" without one. */
  public static String getNetworkType(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    return info == null ? "none" : info.getTypeName();
  }
}
