package app.artwork2;

public abstract class SaveSlotSuccessHolder {
      public static final SentinelProviderL6 companion = new SentinelProviderL6(null);
      /**
       * Verbatim key with no parameters, unlike the slot error holders that take one.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPProgress_SaveSlotSuccess", null, null, 6, null);
}
