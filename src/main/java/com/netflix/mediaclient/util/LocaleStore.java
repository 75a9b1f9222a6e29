package com.netflix.mediaclient.util;

import android.content.Context;

/**
 * Strings in the SDK's preferences, as LocalePreferences keeps them.
 */
public final class LocaleStore {
  private LocaleStore() {
  }

  public static String get(Context context, String key, String defaultValue) {
    return LocalePreferences.getString(context, key, defaultValue);
  }

  public static void put(Context context, String key, String value) {
    LocalePreferences.putString(context, key, value);
  }
}
