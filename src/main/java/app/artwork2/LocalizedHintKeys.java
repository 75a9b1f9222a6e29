package app.artwork2;

import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedHintKeys {
      public static final DefaultSettingsProviderH4 companion = new DefaultSettingsProviderH4(null);
      /**
       * Key is computed by adjustValue at class initialization, so search by its runtime value.
       */
      public static final model.ConstantValue key = new model.ConstantValue(UnityPlayerActivity.adjustValue("20373D271C08020B161D1804113133020F170D04240F1808130406071F03241C130817"), null, null, 6, null);
}
