package pricefilter;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Forwards the selection first and then clears the flag. If the callback throws, the flag stays
 * set.
 */
public final class ForwardAndResetFlag implements Function1 {
    public final Function1 onSelect;
    public final MutableState flag;

    public ForwardAndResetFlag(Function1 function1, MutableState mutableState) {
        this.onSelect = function1;
        this.flag = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer value = (Integer) obj;
        this.onSelect.invoke(value);
        this.flag.setValue(false);
        return Unit.INSTANCE;
    }
}
