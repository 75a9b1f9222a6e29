package com.netflix.mediaclient.util;

import android.text.Html;
import android.text.Spanned;

import java.util.Objects;

/**
 * String helpers of the SDK.
 */
public final class StringUtils {
    public static final String LINE_SEPARATOR = "\n";
    public static final String SEPARATOR = " ";
    public static final String separator = SEPARATOR;
    public static final String empty = "";

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    public static boolean isNonNull(String s) {
        return s != null;
    }

    public static boolean safeEquals(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqual(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(String a, String b) {
        return Objects.equals(a, b);
    }

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    public static Spanned parseHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
