package com.netflix.mediaclient.util;

import android.content.Context;

/**
 * The screen's density in dpi, which picks the artwork's resolution.
 */
public final class PartnerApiDimensions {
  private PartnerApiDimensions() {
  }

  public static int getDeviceType(Context context) {
    return context.getResources().getDisplayMetrics().densityDpi;
  }
}
