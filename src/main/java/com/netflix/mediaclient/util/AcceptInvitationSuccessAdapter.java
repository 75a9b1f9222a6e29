package com.netflix.mediaclient.util;

/**
 * Two markers that callers read to make sure this class is loaded; neither carries data.
 */
public final class AcceptInvitationSuccessAdapter {
  public static final int state = 0;
  public static final int value = 0;

  private AcceptInvitationSuccessAdapter() {
  }
}
