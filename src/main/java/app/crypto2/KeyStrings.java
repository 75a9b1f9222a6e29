package app.crypto2;

import com.netflix.mediaclient.util.InitMarker;
import com.unity3d.player.UnityPlayerActivity;

public abstract class KeyStrings {
  public static final String decodedKey;

  static {
    int unused = InitMarker.value;
    decodedKey = AesGcmCipher.decode(UnityPlayerActivity.adjustValue(""));
  }
}
