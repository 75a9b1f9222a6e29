package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The SDK's own preferences, in one private preferences file. Writes commit at once, so that a
 * value is on disk before a crash handler lets the process die; a null string removes the key.
 * The callers name the same operations in several ways, so the names below stand in pairs.
 */
public final class LocalePreferences {
  private static final String FILE = "nfxpref";
  private static final String EXCLUDED_LOCALES = "excluded_locales";

  private LocalePreferences() {
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
  }

  public static String getString(Context context, String key, String defaultValue) {
    return prefs(context).getString(key, defaultValue);
  }

  public static String get(Context context, String key, String defaultValue) {
    return getString(context, key, defaultValue);
  }

  public static String getStringPref(Context context, String key, String defaultValue) {
    return getString(context, key, defaultValue);
  }

  public static String read(Context context, String key, String defaultValue) {
    return getString(context, key, defaultValue);
  }

  public static void putString(Context context, String key, String value) {
    if (value == null) {
      remove(context, key);
    } else {
      prefs(context).edit().putString(key, value).commit();
    }
  }

  public static void put(Context context, String key, String value) {
    putString(context, key, value);
  }

  public static void set(Context context, String key, String value) {
    putString(context, key, value);
  }

  public static void setString(Context context, String key, String value) {
    putString(context, key, value);
  }

  public static void putStringPref(Context context, String key, String value) {
    putString(context, key, value);
  }

  public static void write(Context context, String key, String value) {
    putString(context, key, value);
  }

  public static boolean getBoolean(Context context, String key) {
    return prefs(context).getBoolean(key, false);
  }

  public static void putBoolean(Context context, String key, boolean value) {
    prefs(context).edit().putBoolean(key, value).commit();
  }

  public static int getInt(Context context, String key, int defaultValue) {
    return prefs(context).getInt(key, defaultValue);
  }

  public static void putInt(Context context, String key, int value) {
    prefs(context).edit().putInt(key, value).commit();
  }

  public static long getLong(Context context, String key, long defaultValue) {
    return prefs(context).getLong(key, defaultValue);
  }

  public static long readLong(Context context, String key, long defaultValue) {
    return getLong(context, key, defaultValue);
  }

  public static void putLong(Context context, String key, long value) {
    prefs(context).edit().putLong(key, value).commit();
  }

  public static void writeLong(Context context, String key, long value) {
    putLong(context, key, value);
  }

  public static void remove(Context context, String key) {
    prefs(context).edit().remove(key).commit();
  }

  public static void removePref(Context context, String key) {
    remove(context, key);
  }

  public static void clear(Context context) {
    prefs(context).edit().clear().commit();
  }

  /** The languages that the SDK's screens must not use; null when none were stored. */
  public static Set<String> getStringSet(Context context) {
    return prefs(context).getStringSet(EXCLUDED_LOCALES, null);
  }

  public static void setExcludedLocales(Context context, Set<String> locales) {
    prefs(context).edit().putStringSet(EXCLUDED_LOCALES, new HashSet<>(locales)).commit();
  }

  /** Every write has already committed; nothing is left to write. */
  public static void flush(Context context) {
  }

  public static void applyChanges(Context context) {
    flush(context);
  }

  /** Nothing is cached here: each read goes to the preferences file. */
  public static void refresh(Context context) {
  }
}
