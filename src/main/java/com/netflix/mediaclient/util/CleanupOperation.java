package com.netflix.mediaclient.util;

/**
 * The clock of the SDK: the server's time as the last license answer gave it, and the device time
 * at that moment, so that now() follows the server's clock once it is known.
 */
public final class CleanupOperation {
  public static long serverTime;
  public static long localTime;

  private CleanupOperation() {
  }

  public static long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  public static long now() {
    long local = currentTimeMillis();
    return serverTime > 0 ? serverTime + (local - localTime) : local;
  }
}
