package app.artwork2;

public abstract class LogoutFailureHolder {
      public static final DefaultSettingsProviderI6 companion = new DefaultSettingsProviderI6(null);
      /**
       * Verbatim key with no parameter list; the trailing 6 and null are fixed.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPLogoutFailure", null, null, 6, null);
}
