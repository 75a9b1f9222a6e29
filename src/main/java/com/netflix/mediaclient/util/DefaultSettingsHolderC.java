package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Whether a device is a tablet: a large or larger screen.
 */
public final class DefaultSettingsHolderC {
  private DefaultSettingsHolderC() {
  }

  public static boolean isTablet(Context context) {
    if (context == null) {
      return false;
    }
    int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }
}
