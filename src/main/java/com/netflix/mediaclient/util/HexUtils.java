package com.netflix.mediaclient.util;

/**
 * Bytes as lower-case hexadecimal text.
 */
public final class HexUtils {
  private HexUtils() {
  }

  public static String toHexString(byte[] bytes) {
    StringBuilder hex = new StringBuilder(bytes.length * 2);
    for (byte b : bytes) {
      hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
    }
    return hex.toString();
  }
}
