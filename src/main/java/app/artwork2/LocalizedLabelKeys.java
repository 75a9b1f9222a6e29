package app.artwork2;

import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedLabelKeys {
      public static final DefaultSettingsProvider7B companion = new DefaultSettingsProvider7B(null);
      /**
       * Built at class load from an adjustValue result, so the key text is not visible here.
       */
      public static final model.ConstantValue key = new model.ConstantValue(UnityPlayerActivity.adjustValue("20373D321A00133A211B1200081A32130406381101140B20142C1C1A2318020D041416"), null, null, 6, null);
}
