package com.netflix.mediaclient.util;

import retry.policy.RetryGate;

/**
 * A retry gate that counts its attempts: prepare makes it ready, isReady tells whether an attempt
 * may run now, isDelayed whether it must wait.
 */
public abstract class RetryPolicy extends RetryGate {
  private int attempts;

  @Override
  public void setStarted(boolean started) {
    this.started.set(started);
    if (started) {
      attempts++;
    }
  }

  @Override
  public int getAttemptCount() {
    return attempts;
  }

  public void prepare() {
    markInitialized();
  }

  public boolean isReady() {
    return canProceed();
  }

  public boolean isDelayed() {
    return !canProceed();
  }

  /** Called when the gate starts over. */
  public void onReset(boolean reason) {
  }
}
