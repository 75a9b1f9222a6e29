package com.netflix.mediaclient.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Reads the device's settings once, as the platform starts.
 */
public final class DefaultSettingsHolder {
  private DefaultSettingsHolder() {
  }

  public static void init(Context context) {
    ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
    ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
    DeviceInfo.totalMemory = memory.totalMem;
    DeviceInfo.deviceType = DefaultSettingsHolderC.isTablet(context) ? "tablet" : "phone";
  }
}
