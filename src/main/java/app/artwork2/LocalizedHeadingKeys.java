package app.artwork2;

import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedHeadingKeys {
      public static final DefaultSettingsProviderI8 companion = new DefaultSettingsProviderI8(null);
      /**
       * Key text is produced by adjustValue once, when this class is first initialized.
       */
      public static final model.ConstantValue key = new model.ConstantValue(UnityPlayerActivity.adjustValue("20373D321A00133A27001B030E190F3411131A340807070F0E111B011E28131C0E15"), null, null, 6, null);
}
