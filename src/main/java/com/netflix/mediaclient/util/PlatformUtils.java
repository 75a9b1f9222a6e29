package com.netflix.mediaclient.util;

/**
 * Android's DRM framework needs no set-up before use, so there is nothing to initialize.
 */
public final class PlatformUtils {
  private PlatformUtils() {
  }

  public static void ensureInitialized() {
  }
}
