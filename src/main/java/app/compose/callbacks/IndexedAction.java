/*
 * Binds a Function1 to a fixed int index so that it can be called later with no arguments.
 */
package app.compose.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedAction implements Function0 {
    public final Function1 action;
    public final int index;

    public IndexedAction(int i, Function1 function1) {
        this.action = function1;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = action;
        // The index is boxed to an Integer because Function1.invoke takes an Object.
        Integer boxedIndex = index;
        function1.invoke(boxedIndex);
        return Unit.INSTANCE;
    }
}
