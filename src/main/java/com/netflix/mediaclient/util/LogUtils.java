package com.netflix.mediaclient.util;

/**
 * The SDK's log keeps nothing per account, so a new account finds nothing to reset.
 */
public final class LogUtils {
  private LogUtils() {
  }

  public static void reset() {
  }
}
