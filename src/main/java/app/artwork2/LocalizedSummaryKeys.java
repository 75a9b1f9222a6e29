package app.artwork2;

import com.unity3d.player.UnityPlayerActivity;

public abstract class LocalizedSummaryKeys {
      public static final SentinelProviderO0 companion = new SentinelProviderO0(null);
      /**
       * Key is computed by adjustValue during static initialization, not taken from the literal
       * argument.
       */
      public static final model.ConstantValue key = new model.ConstantValue(UnityPlayerActivity.adjustValue("20373D200D090E00040B1D080F1A3E320B1E011306321B020400011D"), null, null, 6, null);
}
