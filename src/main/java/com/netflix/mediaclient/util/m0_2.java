package com.netflix.mediaclient.util;

import android.content.Context;

/**
 * Strings in the SDK's preferences, as LocalePreferences keeps them: a reads, b writes.
 */
public final class m0_2 {
  private m0_2() {
  }

  public static String a(Context context, String key, String defaultValue) {
    return LocalePreferences.getString(context, key, defaultValue);
  }

  public static void b(Context context, String key, String value) {
    LocalePreferences.putString(context, key, value);
  }
}
