package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The game app's version name and build number, from its package; empty when they can't be read.
 */
public final class AppVersionUtils {
  private AppVersionUtils() {
  }

  private static PackageInfo packageInfo(Context context) {
    if (context == null) {
      return null;
    }
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  public static String getAppVersion(Context context) {
    PackageInfo info = packageInfo(context);
    return info == null || info.versionName == null ? "" : info.versionName;
  }

  public static String getAppBuild(Context context) {
    PackageInfo info = packageInfo(context);
    return info == null ? "" : String.valueOf(info.getLongVersionCode());
  }
}
