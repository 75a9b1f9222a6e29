package com.netflix.mediaclient.util;

import com.netflix.mediaclient.StatusCode;

/**
 * Sorts status codes into the kinds of error that the screens handle apart.
 */
public final class ErrorClassifier {
  private ErrorClassifier() {
  }

  public static boolean isNetworkError(StatusCode code) {
    if (code == null) {
      return false;
    }
    switch (code) {
      case NETWORK_ERROR:
      case NETWORK_CONNECT_FAILED:
      case NETWORK_TIMEOUT:
      case NETWORK_UNKNOWN_HOST:
      case NO_CONNECTION:
      case NO_NETWORK:
      case SOCKET_TIMEOUT:
      case TIMEOUT_STATUS:
        return true;
      default:
        return false;
    }
  }

  public static boolean isDrmDeviceError(StatusCode code) {
    return code != null && code.name().startsWith("DRM_");
  }
}
