package com.netflix.mediaclient.util;

/**
 * The time now, by the SDK's clock.
 */
public final class TimeUtils {
  private TimeUtils() {
  }

  public static long nowMillis() {
    return CleanupOperation.now();
  }
}
