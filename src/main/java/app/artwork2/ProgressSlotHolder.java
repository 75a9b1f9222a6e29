package app.artwork2;

public abstract class ProgressSlotHolder {
      public static final DefaultSettingsProviderH8 companion = new DefaultSettingsProviderH8(null);
      /**
       * Plain slot key with no parameters, distinct from the slot error and success keys.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPProgress_Slot", null, null, 6, null);
}
