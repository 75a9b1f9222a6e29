/*
 * Builds a verbatim-named Apollo object type; reading LocalizedMessageKeys.type during static
 * initialization makes that holder initialize before this one finishes.
 */
package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class SlotConflictErrorHolder {
      /**
       * Implements the LocalizedMessageKeys interface, its only one.
       */
      public static final ObjectType type = new ObjectType.Builder("NGPProgress_SlotConflictError").interfaces(CollectionsKt.listOf(LocalizedMessageKeys.type)).build();
}
