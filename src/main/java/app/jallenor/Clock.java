package app.jallenor;

import com.netflix.mediaclient.util.CleanupOperation;

/**
 * The SDK's clock, which follows the server's time once a license answer gave it. It also keeps
 * when the last request was made.
 */
public final class Clock {
  public static final Clock instance = new Clock();

  private volatile long lastRequestTime;

  private Clock() {
  }

  public static long now() {
    return CleanupOperation.now();
  }

  public void onRequestCreated() {
    lastRequestTime = now();
  }

  public long getLastRequestTime() {
    return lastRequestTime;
  }
}
