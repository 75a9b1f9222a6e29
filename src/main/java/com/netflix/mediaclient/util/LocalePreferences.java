package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The SDK's own preferences: one file in the app's shared preferences. Writes are committed at once.
 */
public final class LocalePreferences {
    private static final String PREFS_NAME = "nfgsdk_prefs";
    private static final String EXCLUDED_LOCALES_KEY = "excluded_locales";

    private LocalePreferences() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The value under [key], or [defaultValue]: the code's keys are hidden strings, blank in this build, so values
     * of several types meet under one key, and one of another type than a reader's reads as absent.
     */
    private static <T> T value(Context context, String key, Class<T> type, T defaultValue) {
        final Object value = prefs(context).getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public static String getString(Context context, String key, String defaultValue) {
        return value(context, key, String.class, defaultValue);
    }

    public static boolean putString(Context context, String key, String value) {
        return prefs(context).edit().putString(key, value).commit();
    }

    public static String get(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String read(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static boolean set(Context context, String key, String value) {
        return putString(context, key, value);
    }

    public static boolean put(Context context, String key, String value) {
        return putString(context, key, value);
    }

    public static boolean write(Context context, String key, String value) {
        return putString(context, key, value);
    }

    public static boolean setString(Context context, String key, String value) {
        return putString(context, key, value);
    }

    public static boolean putStringPref(Context context, String key, String value) {
        return putString(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return value(context, key, Long.class, defaultValue);
    }

    public static long readLong(Context context, String key, long defaultValue) {
        return getLong(context, key, defaultValue);
    }

    public static boolean putLong(Context context, String key, long value) {
        return prefs(context).edit().putLong(key, value).commit();
    }

    public static boolean writeLong(Context context, String key, long value) {
        return putLong(context, key, value);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return value(context, key, Integer.class, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return prefs(context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return value(context, key, Boolean.class, false);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    public static Set<String> getStringSet(Context context) {
        return prefs(context).getStringSet(EXCLUDED_LOCALES_KEY, null);
    }

    public static boolean setExcludedLocales(Context context, Set<String> locales) {
        return prefs(context).edit().putStringSet(EXCLUDED_LOCALES_KEY, locales).commit();
    }

    public static boolean remove(Context context, String key) {
        return prefs(context).edit().remove(key).commit();
    }

    public static boolean removePref(Context context, String key) {
        return remove(context, key);
    }

    public static boolean clear(Context context) {
        return prefs(context).edit().clear().commit();
    }

    /** Writes are committed at once, so these have nothing left to write. */
    public static void flush(Context context) {
    }

    public static void applyChanges(Context context) {
    }

    public static void refresh(Context context) {
    }
}
