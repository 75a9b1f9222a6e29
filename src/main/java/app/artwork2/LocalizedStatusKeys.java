package app.artwork2;

import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedStatusKeys {
      public static final DefaultSettingsProviderI companion = new DefaultSettingsProviderI(null);
      /**
       * Key text only exists after adjustValue runs during class initialization.
       */
      public static final model.ConstantValue key = new model.ConstantValue(UnityPlayerActivity.adjustValue("20373D3102001E000031230C170B311500140B021F040A2D060B151B110A042B13150A00"), null, null, 6, null);
}
