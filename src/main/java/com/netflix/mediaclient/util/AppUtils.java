package com.netflix.mediaclient.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Starting, restarting and ending the app.
 */
public final class AppUtils {
  private AppUtils() {
  }

  /** The activity that would take the intent, or null when none would. */
  public static ComponentName resolveActivity(Context context, Intent intent) {
    return intent.resolveActivity(context.getPackageManager());
  }

  /** Starts the app anew and ends this process. */
  public static void restart(Context context) {
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (launch != null) {
      launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      context.startActivity(launch);
    }
    terminate(context);
  }

  public static void terminate(Context context) {
    android.os.Process.killProcess(android.os.Process.myPid());
  }
}
