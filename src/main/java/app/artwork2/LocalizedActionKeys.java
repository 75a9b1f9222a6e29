package app.artwork2;

import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedActionKeys {
      public static final DefaultSettingsProviderH1 companion = new DefaultSettingsProviderH1(null);
      /**
       * Key text comes from adjustValue when this class initializes, not from a literal.
       */
      public static final model.ConstantValue key = new model.ConstantValue(UnityPlayerActivity.adjustValue("20373D200D090E00040B1D080F1A3E320B1E011306040A"), null, null, 6, null);
}
