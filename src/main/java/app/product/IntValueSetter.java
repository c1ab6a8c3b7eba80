/*
 * Forwards an Integer to the callback and then stores it in the state, so the callback runs before
 * the state changes. A null argument throws on unboxing before either happens.
 */
package app.product;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class IntValueSetter implements Function1 {
    public final Function1 callback;
    public final MutableState state;

    public IntValueSetter(Function1 callback, MutableState state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        Integer value = (Integer) o;
        value.intValue();
        this.callback.invoke(value);
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
