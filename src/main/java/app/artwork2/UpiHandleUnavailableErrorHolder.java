package app.artwork2;

import kotlin.collections.CollectionsKt;

public abstract class UpiHandleUnavailableErrorHolder {
      public static final SentinelProviderM2 companion = new SentinelProviderM2(null);
      /**
       * Two parameter keys in this order, then 2 where parameterless holders pass 6.
       */
      public static final model.ConstantValue key = new model.ConstantValue("UPIHandleUnavailableError", null, CollectionsKt.listOf(LocalizedMessageKeys.companion.getKey(), ImageSpecHolder.companion.getKey()), 2, null);
}
