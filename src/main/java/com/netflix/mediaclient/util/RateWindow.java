package com.netflix.mediaclient.util;

/**
 * A count of events in a window of time that starts at the first of them.
 */
public final class RateWindow {
  public final long windowMs;
  public int count;
  public long windowStart;

  public RateWindow(long windowMs) {
    this.windowMs = windowMs;
  }
}
