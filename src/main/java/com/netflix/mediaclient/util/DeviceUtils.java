package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The device's identity, network operator and form factor.
 */
public final class DeviceUtils {
  private DeviceUtils() {
  }

  public static String getDeviceId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /** The operator of the network that the device is on, as MCC and MNC. */
  public static String getNetworkId(Context context) {
    TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return telephony == null ? null : telephony.getNetworkOperator();
  }

  /** The operator of the SIM, as MCC and MNC. */
  public static String getCarrierId(Context context) {
    TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return telephony == null ? null : telephony.getSimOperator();
  }

  private static boolean hasFeature(Context context, String feature) {
    return context.getPackageManager().hasSystemFeature(feature);
  }

  /** A tablet. */
  public static boolean isFormFactor3(Context context) {
    return DefaultSettingsHolderC.isTablet(context);
  }

  /** A TV. */
  public static boolean isFormFactor5(Context context) {
    return hasFeature(context, PackageManager.FEATURE_LEANBACK);
  }

  /** A watch. */
  public static boolean isFormFactor6(Context context) {
    return hasFeature(context, PackageManager.FEATURE_WATCH);
  }

  /** A car. */
  public static boolean isFormFactor7(Context context) {
    return hasFeature(context, PackageManager.FEATURE_AUTOMOTIVE);
  }

  /** A computer. */
  public static boolean isFormFactor8(Context context) {
    return hasFeature(context, PackageManager.FEATURE_PC);
  }
}
