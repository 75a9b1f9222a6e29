package app.artwork2;

public abstract class SsoTokenRenewedHolder {
      public static final SentinelProviderN companion = new SentinelProviderN(null);
      /**
       * No NGP prefix, matching SsoTokenNotRenewedHolder rather than the SSO login keys.
       */
      public static final model.ConstantValue key = new model.ConstantValue("SSOTokenRenewed", null, null, 6, null);
}
