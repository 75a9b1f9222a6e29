package com.netflix.mediaclient.util;

/**
 * A marker that callers read to make sure this class is loaded; it carries no data.
 */
public final class InitMarker {
  public static final int value = 0;

  private InitMarker() {
  }
}
