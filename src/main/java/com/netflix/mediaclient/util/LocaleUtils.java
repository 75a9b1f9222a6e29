package com.netflix.mediaclient.util;

import android.content.Context;

/**
 * The language tag of the locale that a context's resources use.
 */
public final class LocaleUtils {
  private LocaleUtils() {
  }

  public static String getLocaleId(Context context) {
    return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
  }
}
