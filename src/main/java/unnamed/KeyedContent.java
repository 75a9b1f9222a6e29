/*
 * apply calls K(value) on the q0.l_2 before C(key, block), in that order.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class KeyedContent {
    public static void apply(int value, q0.l_2 composer, int key, Function2 block) {
        composer.K(value);
        composer.C(key, block);
    }
}
