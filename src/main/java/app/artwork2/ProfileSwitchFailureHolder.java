package app.artwork2;

public abstract class ProfileSwitchFailureHolder {
      public static final SentinelProviderJ companion = new SentinelProviderJ(null);
      /**
       * Verbatim failure key; no parameter list is passed.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPProfileSwitchFailure", null, null, 6, null);
}
