package com.netflix.mediaclient.util;

/**
 * Whether the SDK runs under a test runner; null until a caller has looked.
 */
public final class TestEnvironment {
  public static Boolean isTestRunner;

  private TestEnvironment() {
  }
}
