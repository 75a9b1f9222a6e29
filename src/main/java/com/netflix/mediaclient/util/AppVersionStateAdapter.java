package com.netflix.mediaclient.util;

/**
 * Bytes as hexadecimal text, for the device identity's log lines.
 */
public final class AppVersionStateAdapter {
  private AppVersionStateAdapter() {
  }

  public static String toHex(byte[] bytes) {
    return bytes == null ? "null" : HexUtils.toHexString(bytes);
  }
}
