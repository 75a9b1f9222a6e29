package com.netflix.mediaclient.util;

/**
 * The dimensions that the partner API names for artwork: width by height, in pixels.
 */
public final class DimensionUtils {
  public static final String partnerDimensions = "1280x720";

  private DimensionUtils() {
  }
}
