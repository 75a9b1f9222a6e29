/*
 * A Function2 that is invoked with a q0.l_2 and an Integer. It either calls D() on the first
 * argument or runs content with onValueChange, that argument and 0, and in both cases returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda implements Function2 {
    public final Function3 content;
    public final Function1 onValueChange;

    public ComposableLambda(x0.a_2 content, Function1 onValueChange) {
        this.content = content;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object arg, Object changedArg) {
        q0.l_2 composer = (q0.l_2) arg;
        // 0b1011 masks the "changed" bits; 2 means nothing changed, so skip when allowed
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.v()) {
            composer.D();
        } else {
            this.content.invoke(this.onValueChange, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
