package app.artwork2;

import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedDetailKeys {
      public static final SentinelProviderK2 companion = new SentinelProviderK2(null);
      /**
       * Key is computed at runtime by adjustValue; searching for the literal will not find its
       * text.
       */
      public static final model.ConstantValue key = new model.ConstantValue(UnityPlayerActivity.adjustValue("20373D321A00133A331C13050818040336060F0429040808090C06071F03241C130817"), null, null, 6, null);
}
