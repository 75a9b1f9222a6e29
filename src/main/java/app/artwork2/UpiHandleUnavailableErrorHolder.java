/*
 * Builds a verbatim-named Apollo object type whose interface list reads LocalizedMessageKeys.type
 * and the type from ImageSpecHolder.INSTANCE while this class initializes.
 */
package app.artwork2;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;

public abstract class UpiHandleUnavailableErrorHolder {
      /**
       * Implements two interfaces, in this order.
       */
      public static final ObjectType type = new ObjectType.Builder("UPIHandleUnavailableError").interfaces(CollectionsKt.listOf(LocalizedMessageKeys.type, ImageSpecHolder.INSTANCE.getType())).build();
}
