package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.netflix.mediaclient.util.LocalePreferences;

import java.util.UUID;

/**
 * The identifier of this installation of the game: made once, then kept in the SDK's preferences.
 */
public final class DefaultSettingsHolderC {
  private static final String IDENTIFIER_KEY = "installation_id";
  private static DefaultSettingsHolderC instance;
  private final String identifier;

  private DefaultSettingsHolderC(Context context) {
    String stored = LocalePreferences.getString(context, IDENTIFIER_KEY, null);
    if (stored == null) {
      stored = UUID.randomUUID().toString();
      LocalePreferences.putString(context, IDENTIFIER_KEY, stored);
    }
    identifier = stored;
  }

  public static synchronized DefaultSettingsHolderC getInstance(Context context) {
    if (instance == null) {
      instance = new DefaultSettingsHolderC(context);
    }
    return instance;
  }

  public String getIdentifier() {
    return identifier;
  }
}
