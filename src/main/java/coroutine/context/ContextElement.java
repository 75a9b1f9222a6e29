/*
 * Every context operation is handed to ExecutionContext.Element.DefaultImpls, so the class's own
 * behaviour is its identity: getKey returns the one static Key.
 */
package coroutine.context;

import context.ExecutionContext;

import kotlin.jvm.functions.Function2;

public final class ContextElement implements ExecutionContext.Element {
   /**
    * A single key object shared by all instances, built with a null argument; lookups by this key
    * match any ContextElement.
    */
   public static final ContextElementKey Key = new ContextElementKey(null);

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return ExecutionContext.Element.DefaultImpls.fold(this, initial, operation);
   }

   @Override
   public final ExecutionContext.Element get(ExecutionContext.Key key) {
      return ExecutionContext.Element.DefaultImpls.get(this, key);
   }

   @Override
   public final ExecutionContext minusKey(ExecutionContext.Key key) {
      return ExecutionContext.Element.DefaultImpls.minusKey(this, key);
   }

   @Override
   public final ExecutionContext plus(ExecutionContext context) {
      return ExecutionContext.Element.DefaultImpls.plus(this, context);
   }

   @Override
   public final ExecutionContext.Key getKey() {
      return Key;
   }
}
