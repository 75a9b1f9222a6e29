package com.netflix.mediaclient.util;

import java.util.UUID;

/**
 * The DRM scheme that the SDK's license requests use.
 */
public final class DrmUtils {
  /** The Widevine scheme's UUID. */
  public static final UUID store = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

  private DrmUtils() {
  }
}
