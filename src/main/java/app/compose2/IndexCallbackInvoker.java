/*
 * Calls the captured Function1 with the captured index boxed as an Integer, drops the callback's
 * result and returns Unit.
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Functor that invokes a bound callback with a captured index.
public final class IndexCallbackInvoker implements Function0 {
    public final Function1 callback;
    public final int index;

    /**
     * The constructor takes index first, while callback is the first field.
     */
    public IndexCallbackInvoker(int index, Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Object invoke() {
        Integer idx = Integer.valueOf(index);
        callback.invoke(idx);
        return Unit.INSTANCE;
    }
}
