package app.artwork2;

public abstract class SsoLoginFailureHolder {
      public static final SentinelProviderM6 companion = new SentinelProviderM6(null);
      /**
       * Verbatim key, counterpart of SsoLoginSuccessHolder; no parameters are passed.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPSSOLoginFailure", null, null, 6, null);
}
