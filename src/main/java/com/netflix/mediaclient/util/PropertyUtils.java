package com.netflix.mediaclient.util;

/**
 * Reads the device's system properties; null when one can't be read.
 */
public final class PropertyUtils {
  private PropertyUtils() {
  }

  public static String read(String key) {
    try {
      return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
    } catch (ReflectiveOperationException | RuntimeException e) {
      return null;
    }
  }
}
