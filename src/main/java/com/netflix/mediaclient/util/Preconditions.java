package com.netflix.mediaclient.util;

/**
 * Argument checks that fail with the caller's message.
 */
public final class Preconditions {
  private Preconditions() {
  }

  public static <T> T checkNotNull(T value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
    return value;
  }
}
