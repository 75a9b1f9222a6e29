package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether the game app is built debuggable.
 */
public final class DebugUtils {
  private DebugUtils() {
  }

  public static boolean isDebuggable(Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }
}
