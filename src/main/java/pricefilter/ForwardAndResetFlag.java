/*
 * Hands a selected Integer to onSelect and afterwards writes false into the flag state.
 */
package pricefilter;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ForwardAndResetFlag implements Function1 {
    public final Function1 onSelect;
    public final MutableState flag;

    public ForwardAndResetFlag(Function1 onSelect, MutableState flag) {
        this.onSelect = onSelect;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object valueArg) {
        // The argument must be an Integer or null; because onSelect runs first, an exception there
        // leaves the flag as it was.
        Integer value = (Integer) valueArg;
        this.onSelect.invoke(value);
        this.flag.setValue(false);
        return Unit.INSTANCE;
    }
}
