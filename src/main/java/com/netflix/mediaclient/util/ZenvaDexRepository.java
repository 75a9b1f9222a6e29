package com.netflix.mediaclient.util;

/**
 * Argument checks that fail with the caller's message, as Preconditions does.
 */
public final class ZenvaDexRepository {
  private ZenvaDexRepository() {
  }

  public static <T> T checkNotNull(T value, String message) {
    return Preconditions.checkNotNull(value, message);
  }

  public static <T> T requireNonNull(T value, String message) {
    return Preconditions.checkNotNull(value, message);
  }
}
