package app.artwork2;

public abstract class UpiSetHandleSuccessHolder {
      public static final DefaultSettingsProviderJ5 companion = new DefaultSettingsProviderJ5(null);
      /**
       * Unlike most keys here, this one has no NGP prefix; keep it exact.
       */
      public static final model.ConstantValue key = new model.ConstantValue("UPISetHandleSuccess", null, null, 6, null);
}
