package com.netflix.mediaclient.util;

import android.util.Base64;

/**
 * Decodes Base64 payloads.
 */
public final class EncodingUtils {
  private EncodingUtils() {
  }

  public static byte[] decode(String base64) {
    return Base64.decode(base64, Base64.DEFAULT);
  }
}
