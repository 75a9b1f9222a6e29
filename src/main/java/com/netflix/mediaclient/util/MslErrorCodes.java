package com.netflix.mediaclient.util;

import app.mslio.ErrorHeader;

/**
 * Matches the internal code of a secure-message error answer.
 */
public final class MslErrorCodes {
  private MslErrorCodes() {
  }

  public static boolean matches(ErrorHeader header, int internalCode) {
    return header != null && header.internalCode == internalCode;
  }
}
