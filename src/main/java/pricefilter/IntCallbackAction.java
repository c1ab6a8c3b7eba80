/*
 * Binds a fixed int to an Integer callback so it can be fired as a no-argument action.
 */
package pricefilter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class IntCallbackAction implements Function0 {
    public final Function1 callback;
    public final int value;

    public IntCallbackAction(int i, Function1 function1) {
        this.callback = function1;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every call invokes the callback again with the same boxed value; the callback's own
        // result is dropped and Unit returned.
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
