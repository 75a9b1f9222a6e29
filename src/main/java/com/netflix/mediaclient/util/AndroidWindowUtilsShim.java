package com.netflix.mediaclient.util;

import android.content.Context;

/**
 * The game app's icon.
 */
public final class AndroidWindowUtilsShim {
  private AndroidWindowUtilsShim() {
  }

  public static int getAppIconResId(Context context) {
    return context.getApplicationInfo().icon;
  }
}
