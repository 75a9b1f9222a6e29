package com.netflix.mediaclient.util.l10n;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.Objects;

/**
 * A language, with an optional country, that the SDK's screens can use. localeString is its tag,
 * such as "fr-CA"; two locales are compatible when they share the language.
 */
public class UserLocale {
  public final String language;
  public final String country;
  public final String displayName;
  public final String localeString;

  public UserLocale(String language, String country, String displayName) {
    this.language = language == null ? "" : language.toLowerCase(Locale.ROOT);
    this.country = country == null || country.isEmpty() ? null : country.toUpperCase(Locale.ROOT);
    this.displayName = displayName;
    this.localeString = this.country == null ? this.language : this.language + "-" + this.country;
  }

  /** Parses a tag such as "en", "en-US" or "en_US". */
  public UserLocale(String tag) {
    this(tag.split("[-_]")[0], tag.split("[-_]").length > 1 ? tag.split("[-_]")[1] : null, null);
  }

  public static UserLocale fromContext(Context context) {
    Locale locale = context.getResources().getConfiguration().getLocales().get(0);
    return new UserLocale(locale.getLanguage(), locale.getCountry(), locale.getDisplayLanguage());
  }

  public String getLanguageTag() {
    return localeString;
  }

  /** The Android locale of this language and country. */
  public Locale getAndroidLocale() {
    return Locale.forLanguageTag(localeString);
  }

  public boolean isCompatible(UserLocale other) {
    return other != null && language.equals(other.language);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof UserLocale && localeString.equals(((UserLocale) o).localeString);
  }

  @Override
  public int hashCode() {
    return Objects.hash(localeString);
  }

  @NonNull
  @Override
  public String toString() {
    return localeString;
  }
}
