package app.artwork2;

public abstract class SsoLoginSuccessHolder {
      public static final DefaultSettingsProviderH9 companion = new DefaultSettingsProviderH9(null);
      /**
       * Verbatim key, paired by name with SsoLoginFailureHolder; no parameters are passed.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPSSOLoginSuccess", null, null, 6, null);
}
