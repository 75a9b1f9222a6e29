/*
 * Base for handlers that hold an Android context and a signed device id. A static initializer
 * decodes two label strings, and the constructor passes them to checkNotNull alongside each
 * argument. It then stores both arguments and calls the subclass's initialize. Because initialize
 * runs inside the base constructor, the subclass's own fields are still unassigned when it runs.
 */
package app.crypto2;

import android.content.Context;

import app.device.DeviceInfo;

import app.device.SignedDeviceId;

import com.netflix.mediaclient.util.ZenvaDexRepository;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;

public abstract class SecureHandlerBase {
  static String secretLabel;
  static String contextLabel;
  public final Context context;
  public final DeviceInfo config;

  static {
    initStrings(false);
  }

  public /* constructor */ SecureHandlerBase(Context context, SignedDeviceId signedDeviceId) throws JSONException {
    ZenvaDexRepository.checkNotNull(context, contextLabel);
    ZenvaDexRepository.checkNotNull(signedDeviceId, secretLabel);
    this.config = signedDeviceId;
    this.context = context;
    initialize();
  }

  public abstract void initialize() throws JSONException;

  public static void initStrings(boolean skip) {
    if (skip) {
      initStrings(false);
    }
    SecureHandlerBase.secretLabel = AesGcmCipher.decode(UnityPlayerActivity.adjustValue(""));
    SecureHandlerBase.contextLabel = AesGcmCipher.decode(UnityPlayerActivity.adjustValue(""));
  }
}
