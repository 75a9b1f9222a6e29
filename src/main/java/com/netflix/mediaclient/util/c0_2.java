package com.netflix.mediaclient.util;

import java.util.UUID;

/**
 * The DRM scheme that the secure-message client provisions with, as DrmUtils names it.
 */
public final class c0_2 {
  public static final UUID a = DrmUtils.store;

  private c0_2() {
  }
}
