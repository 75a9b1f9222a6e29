/*
 * Formats a DeviceKey as labelled text: describe joins fixed field labels with the key's systemId
 * and deviceId. A regex built from the same labels is compiled once when the class loads.
 */
package app.device;

import java.util.regex.Pattern;

abstract class KeyFormat {

  private static String devicePrefix = "";
  private static String idField = "isWidevine";
  private static String token = "systemId";
  private static String secondSuffix = "deviceId";

  private static final Pattern pattern;

  static {
    // The static field initializers above run before this block because they come first in the
    // source, so the labels are set when the pattern is built. Loading this class also loads
    // DeviceIdProvider through decodeString.
    final StringBuilder builder = new StringBuilder();
    pattern = Pattern.compile(
        builder.append(idField
    ).append(DeviceIdProvider.decodeString("")).append(devicePrefix)
        .append(token).append(DeviceIdProvider.decodeString(""))
        .append(devicePrefix).append(secondSuffix).append(DeviceIdProvider.decodeString(""))
        .toString());
  }

  /**
   * key must be non-null. A null systemId or deviceId is appended as the text "null".
   */
  public static String describe(final DeviceKey key) {
    final StringBuilder builder = new StringBuilder();
    return (builder.append(idField).append("").append(DeviceIdProvider.decodeString(""))
        .append(devicePrefix).append(token).append("").append(key.systemId)
        .append(devicePrefix).append(secondSuffix).append("").append(key.deviceId)).toString();
  }
}
