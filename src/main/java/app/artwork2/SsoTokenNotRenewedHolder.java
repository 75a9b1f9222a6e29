package app.artwork2;

public abstract class SsoTokenNotRenewedHolder {
      public static final SentinelProviderK8 companion = new SentinelProviderK8(null);
      /**
       * No NGP prefix, unlike the SSO login keys; the key text must stay exact.
       */
      public static final model.ConstantValue key = new model.ConstantValue("SSOTokenNotRenewed", null, null, 6, null);
}
