/*
 * Device record built from a DRM source and app identifier bytes. The constructor concatenates the
 * DRM unique id with those bytes into payload2. It then computes a fingerprint from a prefix, a
 * type-dependent suffix, the manufacturer and model from Build, and the DRM system id. Its labels,
 * regex and suffixes are static strings set by initConstants through DeviceIdProvider.decodeString
 * at class load. DeviceIdProvider later signs payload2 and fills the inherited result fields.
 */
package app.device;

import android.os.Build;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.AppVersionStateAdapter;
import com.netflix.mediaclient.util.StringUtils;

import drm.DeviceSource;

public final class SignedDeviceId extends DeviceInfoBase {

  public final String accountKey;
  /**
   * Only ever 1, so buildId and DeviceIdProvider always take their version-1 branch.
   */
  public final int version;
  public final int type;
  public final byte[] payload2;
  public final String fingerprint;

  static String combinedLabel;
  static String truncatedModelLabel;
  static String secondArrayLabel;
  static String firstArrayLabel;
  static String manufacturerLabel;
  static String invalidCharRegex;
  static String manufacturerPad;
  static String nullMessage;
  static String nullInputMessage;
  static String stepLabel;
  static String logTag;
  static String idLabel;
  static String modelLabel;
  static String prefix;
  static String suffix;
  static String typeTwo;
  static String typeThree;
  static String typeSix;
  static String typeSeven;
  static String typeEight;

  static {
    initConstants(false);
  }

  public SignedDeviceId(
      final byte[] deviceId, final int fingerprintType, final DeviceSource drmDevice) {
    this.version = 1;
    this.accountKey = drmDevice.systemId;
    this.type = fingerprintType;
    this.payload2 = concatBytes(drmDevice.deviceUniqueId, deviceId);
    // Must run last, because buildId reads type, version and accountKey; calling it earlier would
    // see 0 and null.
    this.fingerprint = buildId();
  }

  /**
   * With reload true the assignments run twice, through the recursive call and then here.
   */
  public static void initConstants(boolean reload) {
    if (reload) {
      initConstants(false);
    }

    idLabel = DeviceIdProvider.decodeString("");
    nullInputMessage = DeviceIdProvider.decodeString("");
    prefix = DeviceIdProvider.decodeString("");
    suffix = DeviceIdProvider.decodeString("");
    typeThree = DeviceIdProvider.decodeString("");
    truncatedModelLabel = DeviceIdProvider.decodeString("");
    firstArrayLabel = DeviceIdProvider.decodeString("");
    combinedLabel = DeviceIdProvider.decodeString("");
    typeSix = DeviceIdProvider.decodeString("");
    invalidCharRegex = DeviceIdProvider.decodeString("");
    nullMessage = DeviceIdProvider.decodeString("");
    manufacturerLabel = DeviceIdProvider.decodeString("");
    manufacturerPad = DeviceIdProvider.decodeString("");
    typeSeven = DeviceIdProvider.decodeString("");
    typeTwo = DeviceIdProvider.decodeString("");
    logTag = DeviceIdProvider.decodeString("");
    typeEight = DeviceIdProvider.decodeString("");
    secondArrayLabel = DeviceIdProvider.decodeString("");
    stepLabel = DeviceIdProvider.decodeString("");
    modelLabel = DeviceIdProvider.decodeString("");
  }

  /**
   * Returns first followed by second; for example, 16-byte and 8-byte arrays give a new 24-byte
   * array with second starting at index 16. A null first throws IllegalStateException. A null
   * second returns first itself rather than a copy, so the record shares that array.
   */
  public static byte[] concatBytes(final byte[] first, final byte[] second) {
    byte[] combined;

    if (first == null) {
      throw new IllegalStateException(nullMessage);
    } else if (second == null) {
      if (Log.enabled) {
        Log.debugFormat(logTag, nullInputMessage, first.length, AppVersionStateAdapter.toHex(first));
      }
      combined = first;
    } else {
      Log.debugFormat(logTag, firstArrayLabel, first.length, AppVersionStateAdapter.toHex(first));
      Log.debugFormat(
          logTag, secondArrayLabel, second.length, AppVersionStateAdapter.toHex(second));
      combined = new byte[first.length + second.length];
      System.arraycopy(first, 0, combined, 0, first.length);
      System.arraycopy(second, 0, combined, first.length, second.length);
      if (Log.enabled) {
        Log.debugFormat(
            logTag, combinedLabel, combined.length, AppVersionStateAdapter.toHex(combined));
      }
    }

    return combined;
  }

  /**
   * Types 2, 3, 6, 7 and 8 each append their own decoded constant. Types 4 and 5, and any other
   * value, append nothing, so unknown types all share the no-suffix form.
   */
  public final void appendTypeSuffix(final StringBuilder builder) {
    switch (this.type) {
      case 2:
        builder.append(typeTwo);
        break;
      case 3:
        builder.append(typeThree);
        break;
      case 4:
      case 5:
      default:
        break;
      case 6:
        builder.append(typeSix);
        break;
      case 7:
        builder.append(typeSeven);
        break;
      case 8:
        builder.append(typeEight);
        break;
    }
  }

  public final String buildId() {
    // The id is built from the prefix, the type suffix, the version suffix, the sanitized
    // manufacturer-plus-model text and finally accountKey, which is appended without sanitizing.
    final StringBuilder idBuilder = new StringBuilder(prefix);
    this.appendTypeSuffix(idBuilder);
    if (this.version == 1) {
      idBuilder.append(suffix);
    }

    if (Log.enabled) {
      Log.debug(logTag, new StringBuilder(manufacturerLabel).append(Build.MANUFACTURER).toString());
      Log.debug(logTag, new StringBuilder(modelLabel).append(Build.MODEL).toString());
    }

    String model = Build.MODEL;
    // Long model names are capped at 45 chars before cleaning.
    if (model.length() > 45) {
      model = model.substring(0, 45);
      if (Log.enabled) {
        Log.debug(logTag, new StringBuilder(truncatedModelLabel).append(model).toString());
      }
    }

    final StringBuilder deviceBuilder = new StringBuilder();
    String manufacturer = Build.MANUFACTURER;
    if (Log.enabled) {
      Log.debug(logTag, new StringBuilder(stepLabel).append(manufacturer).append("").toString());
    }

    // Manufacturers shorter than 5 chars get manufacturerPad appended before the cut to the first
    // 5 chars below.
    if (manufacturer.length() < 5) {
      manufacturer = manufacturer.concat(manufacturerPad);
    }

    if (Log.enabled) {
      Log.debug(logTag, new StringBuilder(stepLabel).append(manufacturer).append("").toString());
    }

    manufacturer = manufacturer.substring(0, 5);
    if (Log.enabled) {
      Log.debug(logTag, new StringBuilder(stepLabel).append(manufacturer).append("").toString());
    }

    final String sep = separator;
    final String empty = StringUtils.empty;
    String result = "";
    String modelClean = "";

    if (manufacturer != null) {
      // Matches of invalidCharRegex are replaced by separator in both the manufacturer and the
      // trimmed model. sanitize then upper-cases the joined text and maps anything left outside
      // A-Z, 0-9, '-' and '=' to '='.
      manufacturer = manufacturer.replaceAll(invalidCharRegex, sep);
    } else {
      manufacturer = "";
    }

    if (Log.enabled) {
      Log.debug(logTag, new StringBuilder(stepLabel).append(manufacturer).append("").toString());
    }

    deviceBuilder.append(manufacturer);

    if (model != null) {
      result = model.trim();
      modelClean = result.replaceAll(invalidCharRegex, sep);
    }

    deviceBuilder.append(modelClean);

    String deviceString = deviceBuilder.toString();
    if (Log.enabled) {
      Log.debug(logTag, new StringBuilder(idLabel).append(deviceString).toString());
    }

    idBuilder.append(sanitize(deviceString)).append("").append(this.accountKey);
    return idBuilder.toString();
  }
}
