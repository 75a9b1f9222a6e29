package app.artwork2;

import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedTitleKeys {
      public static final DefaultSettingsProvider38 companion = new DefaultSettingsProvider38(null);
      /**
       * Key text is computed by adjustValue at class load rather than written literally.
       */
      public static final model.ConstantValue key = new model.ConstantValue(UnityPlayerActivity.adjustValue("20373D3102001E0000312208120B1537171708151F130B052B041C09050C060B2415171D1C"), null, null, 6, null);
}
