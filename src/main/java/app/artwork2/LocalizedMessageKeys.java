package app.artwork2;

import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedMessageKeys {
      public static final SavePreferredLanguageErrorAdapter companion = new SavePreferredLanguageErrorAdapter(null);
      /**
       * Key text comes from adjustValue when the class loads; other holders reference this
       * companion's key.
       */
      public static final model.ImageSpec key = new model.ImageSpec(UnityPlayerActivity.adjustValue("2B021F0E1C2E121111011D08"), null, null, 6, null);
}
