package com.netflix.mediaclient.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, and checks that a call runs on the main thread.
 */
public final class MainHandler {
  public static final Handler handler = new Handler(Looper.getMainLooper());

  private MainHandler() {
  }

  public static void assertOnMainThread() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("Not on the main thread");
    }
  }

  public static void assertMainThread() {
    assertOnMainThread();
  }
}
