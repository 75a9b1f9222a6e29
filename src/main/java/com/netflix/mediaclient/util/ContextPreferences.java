package com.netflix.mediaclient.util;

import android.content.Context;

/**
 * Strings in the SDK's preferences, through the context that they belong to.
 */
public final class ContextPreferences {
  public final Context context;

  public ContextPreferences(Context context) {
    this.context = context;
  }
}
