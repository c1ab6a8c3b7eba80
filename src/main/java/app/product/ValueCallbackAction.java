/*
 * Binds a fixed int to a one-argument callback so it can run as a no-argument action.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Action lambda: passes the stored int to the callback
public final class ValueCallbackAction implements Function0 {
    public final Function1 onValue;
    public final int value;

    public ValueCallbackAction(int value, Function1 onValue) {
        this.onValue = onValue;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The callback takes an Object, so the int is boxed; Integer.valueOf may return a cached
        // instance for small values such as 5.
        Integer boxedValue = Integer.valueOf(value);
        onValue.invoke(boxedValue);
        return Unit.INSTANCE;
    }
}
