package com.netflix.cl;

/**
 * Resets the logger when the account signs out, so that nothing of its sessions carries over.
 */
public final class ExtLogger {
  private ExtLogger() {
  }

  /**
   * Ends the open sessions and sends all that was logged for the signed-out account.
   */
  public static void reinitForVppa() {
    Logger.INSTANCE.endAllSessions();
    Logger.INSTANCE.flush();
  }
}
