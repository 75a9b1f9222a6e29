package app.artwork2;

import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedTagKeys {
      public static final SentinelProviderK7 companion = new SentinelProviderK7(null);
      /**
       * Key comes from adjustValue at class load rather than from a readable literal.
       */
      public static final model.ConstantValue key = new model.ConstantValue(UnityPlayerActivity.adjustValue("221F0A0800321206110B031E"), null, null, 6, null);
}
