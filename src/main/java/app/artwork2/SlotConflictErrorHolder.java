package app.artwork2;

import kotlin.collections.CollectionsKt;

public abstract class SlotConflictErrorHolder {
      public static final DefaultSettingsProvider9B companion = new DefaultSettingsProvider9B(null);
      /**
       * Passes LocalizedMessageKeys' companion key as its only parameter, with 2 instead of 6.
       */
      public static final model.ConstantValue key = new model.ConstantValue("NGPProgress_SlotConflictError", null, CollectionsKt.listOf(LocalizedMessageKeys.companion.getKey()), 2, null);
}
