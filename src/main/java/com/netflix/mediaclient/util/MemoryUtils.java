package com.netflix.mediaclient.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's memory.
 */
public final class MemoryUtils {
  private MemoryUtils() {
  }

  /** The device's total memory in megabytes. */
  public static long toMegabytes(Context context) {
    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
    ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
    return info.totalMem / (1024L * 1024L);
  }
}
