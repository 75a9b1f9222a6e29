package app.crypto2;

import com.netflix.mediaclient.util.InitMarker;
import com.unity3d.player.UnityPlayerActivity;

public abstract class KeyStrings {
  public static final String decodedKey;

  static {
    int unused = InitMarker.value;
    decodedKey = AesGcmCipher.decode(UnityPlayerActivity.adjustValue(""));
  }

  /** The same key, under the name that the device's id code reads. */
  public static final String deviceId = decodedKey;
}
