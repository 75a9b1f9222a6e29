package com.netflix.mediaclient.util;

import android.content.res.Resources;

/**
 * Whether the screen is compact: narrower than 600dp at its smallest.
 */
public final class PlatformUtil {
  private PlatformUtil() {
  }

  public static boolean isCompact() {
    return Resources.getSystem().getConfiguration().smallestScreenWidthDp < 600;
  }
}
