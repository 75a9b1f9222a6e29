package app.artwork2;

import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedPromptKeys {
      public static final SentinelProviderM companion = new SentinelProviderM(null);
      /**
       * Key comes from adjustValue at class load; the literal here is not the key.
       */
      public static final model.ConstantValue key = new model.ConstantValue(UnityPlayerActivity.adjustValue("20373D370B0F03351E0F0908132F14130D1D1C1917001A08080B31011408321B020400011D"), null, null, 6, null);
}
