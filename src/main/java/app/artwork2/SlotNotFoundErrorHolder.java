package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class SlotNotFoundErrorHolder {
      /**
       * Implements the LocalizedMessageKeys interface, so initializing this class
       * initializes that one too.
       */
      public static final ObjectType type = new ObjectType.Builder("NGPProgress_SlotNotFoundError").interfaces(CollectionsKt.listOf(LocalizedMessageKeys.type)).build();
}
