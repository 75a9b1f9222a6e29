package app.artwork2;

import kotlin.collections.CollectionsKt;

public abstract class SlotNotFoundErrorHolder {
      public static final SentinelProviderK companion = new SentinelProviderK(null);
      /**
       * Takes LocalizedMessageKeys' companion key as a parameter, so initializing this class
       * initializes that one too.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPProgress_SlotNotFoundError", null, CollectionsKt.listOf(LocalizedMessageKeys.companion.getKey()), 2, null);
}
