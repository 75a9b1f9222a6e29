package com.netflix.mediaclient.util;

/**
 * The artwork quality for a screen density: automatic up to 240 dpi, HDPI above.
 */
public final class Resolution {
  public static final QualityLevel HQ_AUTOMATIC = QualityLevel.MEDIUM;
  public static final QualityLevel HQ_HDPI = QualityLevel.HIGH;

  private Resolution() {
  }
}
