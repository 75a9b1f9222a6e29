/*
 * Derives a device identifier. The constructor wraps the DRM source and the app-wide identifier
 * bytes in a SignedDeviceId. generateDeviceData then signs that record's raw bytes with a
 * javax.crypto Mac and fills in the full id, descriptor, device name and payload on the same
 * object. It also saves the id and descriptor in preferences. The key, algorithm, charset and log
 * labels are static strings that initConstants fills through decodeString when the class loads, so
 * every instance shares them.
 */
package app.device;

import android.content.Context;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Esn;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.AppVersionStateAdapter;
import com.netflix.mediaclient.util.LocalePreferences;
import com.netflix.nfgsdk.internal.DefaultSettingsHolderC;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.crypto2.KeyStrings;
import drm.DeviceSource;

public final class DeviceIdProvider {

  /**
   * Built once in the constructor and changed in place by generateDeviceData, which returns this
   * same object.
   */
  public final SignedDeviceId deviceData;
  public final Context context;
  /**
   * Shared lookup table, built on the first decodeString call and reused by every later call.
   */
  public static char[] xorTable;
  static String secretKey;
  static String charsetName;
  static String signatureStorageKey;
  static String tagLabel;
  static String dataLogTag;
  static String errorMessage;
  static String macAlgorithm;

  static {
    // Runs before the static fields declared below it. This works only because those fields have
    // no initializers: static initializers run in textual order, so adding one would overwrite the
    // value set here.
    initConstants(false);
  }

  static String deviceStorageKey;
  static String deviceNameLabel;
  static String fingerprintMessage;
  static String logTagName;
  static String fieldLabel;
  static String suffixLabel;
  static String rawDataLabel;
  static String packageLogFormat;

  public DeviceIdProvider(final Context context, final int type, final DeviceSource source) {
    this.context = context;
    // Must come after the context assignment, because createData reads this.context to reach the
    // application context.
    deviceData = createData(type, source);
  }

  /**
   * With reload true the assignments run twice, once in the recursive call with false and once
   * here; with false they run once.
   */
  public static void initConstants(boolean reload) {
    if (reload) {
      initConstants(false);
    }

    secretKey = decodeString("");
    signatureStorageKey = decodeString("");
    deviceNameLabel = decodeString("");
    errorMessage = decodeString("");
    fieldLabel = decodeString("");
    logTagName = decodeString("");
    rawDataLabel = decodeString("");
    tagLabel = decodeString("");
    suffixLabel = decodeString("");
    macAlgorithm = decodeString("");
    dataLogTag = decodeString("");
    fingerprintMessage = decodeString("");
    deviceStorageKey = decodeString("");
    charsetName = decodeString("");
    packageLogFormat = decodeString("");
  }

  /** Reverses the XOR obfuscation of the string constants with a lazily built key table. */
  public static String decodeString(final String input) {
    // Every entry stays in 0..62: the running value is a sum of nonnegative terms reduced modulo
    // 63, and the XOR of two nonnegative ints is nonnegative.
    if (xorTable == null) {
      xorTable = new char[32767];
      int value = 3;
      for (int index = 0; index < 32767; index++) {
        value = value + (value ^ index);
        value += 44;
        value = value % 63;
        xorTable[index] = (char) value;
      }
    }

    // Each output char is the input char XOR the table entry at the same position. The result
    // array starts zero-filled, so the addition leaves only the XOR. Input longer than 32767 chars
    // would index past the table and throw.
    final char[] result = new char[input.length()];
    final char[] chars = input.toCharArray();
    for (int i = 0; i < input.length(); i++) {
      result[i] = (char) (result[i] + (char) (chars[i] ^ xorTable[i]));
    }

    return new String(result);
  }

  public final SignedDeviceId generateDeviceData() {
    final SignedDeviceId device = this.deviceData;
    final Context ctx = this.context;

    // cleanId is the fingerprint upper-cased, with disallowed chars replaced by '='.
    device.cleanId = DeviceInfoBase.sanitize(device.fingerprint);
    // The raw data is the DRM unique id followed by the app identifier bytes, as concatenated in
    // SignedDeviceId.
    device.rawData = device.payload2;
    if (Log.enabled) {
      Log.debug(dataLogTag, new StringBuilder(rawDataLabel)
          .append(AppVersionStateAdapter.toHex(device.rawData)).toString());
      Log.debug(dataLogTag, tagLabel);
    }

    String hex = null;

    try {
      final String secretKey = KeyStrings.deviceId;
      // Qualified with the class name because the local declared just above shadows the static
      // field.
      final String keyStr = DeviceIdProvider.secretKey;
      final Mac mac = Mac.getInstance(macAlgorithm);
      // The key bytes are the decoded key encoded with the decoded charset name, so an unknown
      // charset or algorithm ends up in the catch.
      final SecretKeySpec keySpec =
          new SecretKeySpec(keyStr.getBytes(charsetName), macAlgorithm);
      mac.init(keySpec);
      final byte[] result = mac.doFinal(device.rawData);
      hex = AppVersionStateAdapter.toHex(result);
    } catch (final Throwable e) {
      Log.errorFormat(dataLogTag, errorMessage, e);
      hex = AppVersionStateAdapter.toHex(device.rawData);
    }

    final String sanitized = DeviceInfoBase.sanitize(hex);
    // fullId is keyPrefix, then cleanId, then emptyValue, then the sanitized hex. For example, hex
    // "0a1b" contributes "0A1B" after sanitize.
    device.fullId = DeviceInfoBase.keyPrefix + device.cleanId + DeviceInfoBase.emptyValue + "" + sanitized;
    Log.debugFormat(dataLogTag, fingerprintMessage, device.fullId);
    // The descriptor pairs accountKey, the DRM system id, with the same sanitized hex.
    device.descriptor = KeyFormat.describe(new DeviceKey(device.accountKey, sanitized));
    device.deviceName = DeviceInfoBase.buildDeviceName();
    if (Log.enabled) {
      Log.debug(dataLogTag, new StringBuilder(deviceNameLabel)
          .append(device.deviceName).append("").toString());
    }

    final StringBuilder prefixBuilder = new StringBuilder(DeviceInfoBase.keyPrefix);
    prefixBuilder.append(fieldLabel);
    device.appendTypeSuffix(prefixBuilder);
    // version is final and set to 1 in the only constructor, so suffixLabel is always appended
    // here.
    if (this.deviceData.version == 1) {
      prefixBuilder.append(suffixLabel);
    }

    device.payload = prefixBuilder.toString();
    if (device.payload.endsWith("")) {
      final int cut = device.payload.lastIndexOf("") + 1;
      if (cut > 0) {
        device.payload = device.payload.substring(0, Math.min(cut, device.payload.length()));
      }
    }

    // Reads the previously saved id before overwriting it, so storedId holds the earlier value, or
    // null on first run. Swapping these two calls would make storedId equal fullId.
    device.storedId = LocalePreferences.get(ctx, deviceStorageKey, null);
    LocalePreferences.set(ctx, deviceStorageKey, device.fullId);
    // Registers the new id as context on the shared logger instance.
    Logger.INSTANCE.addContext(new Esn(device.fullId));
    LocalePreferences.get(ctx, signatureStorageKey, null);
    LocalePreferences.set(ctx, signatureStorageKey, device.descriptor);
    Log.debugFormat(
        logTagName, packageLogFormat, this.context.getPackageName(), this.deviceData.fullId);
    return this.deviceData;
  }

  public final SignedDeviceId createData(final int type, final DeviceSource source) {
    // getBytes() with no argument encodes the identifier in the platform default charset; these
    // bytes end up after the DRM unique id.
    return new SignedDeviceId(
        DefaultSettingsHolderC.getInstance((this.context).getApplicationContext())
            .getIdentifier()
            .getBytes(),
        type,
        source);
  }
}
