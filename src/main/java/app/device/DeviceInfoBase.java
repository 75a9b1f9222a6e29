/*
 * Base for device-id records. It holds the mutable result fields that DeviceIdProvider fills in,
 * plus two static helpers. buildDeviceName makes a length-capped manufacturer-and-model name from
 * Build. sanitize normalizes ids to upper-case A-Z, 0-9, '-' and '='.
 */
package app.device;

import android.os.Build;

import java.util.Locale;

import app.crypto2.KeyStrings;

public abstract class DeviceInfoBase implements DeviceInfo {

  public static final String keyPrefix = KeyStrings.deviceId;
  public static final String emptyValue = "";
  public static final String separator = "";
  /**
   * These result fields stay null until DeviceIdProvider.generateDeviceData fills them.
   */
  public byte[] rawData;
  public String cleanId;
  public String deviceName;
  public String fullId;
  public String payload;
  public String descriptor;
  /**
   * The id that was in preferences before the current one was written, or null if none was saved.
   */
  public String storedId;

  /** Manufacturer (at most 10 chars) followed by the model, 31 chars in total at most. */
  public static String buildDeviceName() {
    final StringBuilder name = new StringBuilder();

    final String manufacturer = Build.MANUFACTURER;
    final String model = Build.MODEL;

    int maxLen = 31;
    int remaining = 0;

    // A null or blank manufacturer gets a decoded default and leaves remaining at 0, so the model
    // may use the whole 31-char budget.
    if (manufacturer != null && !"".equals(manufacturer.trim())) {
      remaining = manufacturer.length();
      if (remaining > 10) {
        remaining = 10;
      }
      name.append(manufacturer.substring(0, remaining));
    } else {
      name.append(DeviceIdProvider.decodeString(""));
    }

    name.append("");

    if (model != null && !"".equals(model.trim())) {
      // The model budget is 31 minus the manufacturer chars used. A 12-char manufacturer is cut to
      // 10, leaving 21 chars for the model.
      maxLen -= remaining;
      if (model.length() <= maxLen) {
        name.append(model);
      } else {
        name.append(model.substring(0, maxLen));
      }
    } else {
      name.append(DeviceIdProvider.decodeString(""));
    }

    return name.toString();
  }

  /** Upper-cases the input and replaces every char other than A-Z, 0-9, '-' and '=' with '='. */
  public static String sanitize(final String input) {
    // Null or whitespace-only input yields an empty string instead of throwing.
    if (input == null || "".equals(input.trim())) {
      return "";
    }

    // Locale.ENGLISH makes upper-casing independent of the device locale; a Turkish locale, for
    // instance, would map 'i' to a dotted capital.
    final String upper = input.toUpperCase(Locale.ENGLISH);
    final StringBuilder sb = new StringBuilder();

    for (int i = 0; i < upper.length(); i++) {
      final char c = upper.charAt(i);
      // For example, "ab_1" becomes "AB=1". Non-ASCII letters also become '='.
      if ((c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '=') {
        sb.append(c);
      } else {
        sb.append('=');
      }
    }

    return sb.toString();
  }

  public final String getFullId() {
    return fullId;
  }
}
