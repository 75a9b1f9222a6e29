/*
 * Invokes content with scope, composer and the boxed changed value, then calls e(key) on composer.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import q0.i2_2;

public abstract class ScopedInvoker {
    public static void invokeScoped(int changed, Function3 content, i2_2 scope, q0.l_2 composer, int key) {
        content.invoke(scope, composer, Integer.valueOf(changed));
        composer.e(key);
    }
}
