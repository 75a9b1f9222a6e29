package com.netflix.mediaclient.util;

import android.content.Context;

/**
 * Strings in the SDK's preferences, as LocalePreferences keeps them.
 */
public final class PreferenceUtils {
  private PreferenceUtils() {
  }

  public static String getStringPref(Context context, String key, String defaultValue) {
    return LocalePreferences.getString(context, key, defaultValue);
  }
}
