/*
 * Gets the f0_2 from d_2.h using alignment.n(), then calls e(key) on the q0.l_2 before returning
 * that f0_2.
 */
package unnamed;

import u1.f0_2;

public abstract class LayoutMeasurer {
    public static f0_2 measurePolicy(c1.b_2.a_2 alignment, boolean propagateMinConstraints, q0.l_2 composer, int changed, int key) {
        f0_2 measurePolicy = androidx.compose.foundation.layout.d_2.h(alignment.n(), propagateMinConstraints, composer, changed);
        composer.e(key);
        return measurePolicy;
    }
}
