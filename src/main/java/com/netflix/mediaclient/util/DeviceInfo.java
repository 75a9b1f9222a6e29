package com.netflix.mediaclient.util;

/**
 * What the SDK knows of the device, filled by DefaultSettingsHolder.init as the platform starts.
 */
public final class DeviceInfo {
  /** "tablet" or "phone". */
  public static String deviceType;
  /** The device's total memory in bytes. */
  public static long totalMemory;

  private DeviceInfo() {
  }
}
