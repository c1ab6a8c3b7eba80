/*
 * Reports one more than base to callback when invoked. For example, base 5 sends 6.
 */
package app.chip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IncrementingAction implements Function0 {
    public final Function1 callback;
    public final int base;

    public IncrementingAction(int i, Function1 function1) {
        this.callback = function1;
        this.base = i;
    }

    @Override
    public final Object invoke() {
        // int arithmetic wraps, so base Integer.MAX_VALUE yields Integer.MIN_VALUE.
        Integer valueOf = Integer.valueOf(base + 1);
        callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
