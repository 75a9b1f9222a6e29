package com.netflix.mediaclient.util;

import android.os.Build;

/**
 * Whether a store link opens the store app rather than the browser: on devices with the store.
 */
public final class PlayStoreUtils {
  private PlayStoreUtils() {
  }

  public static boolean preferMarketIntent() {
    return !"Amazon".equalsIgnoreCase(Build.MANUFACTURER);
  }
}
