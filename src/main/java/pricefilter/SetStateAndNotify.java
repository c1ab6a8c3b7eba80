/*
 * Writes the captured SizeValue into a state holder and then passes that same instance to
 * onChange.
 */
package pricefilter;

import ay.SizeValue;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SetStateAndNotify implements Function0 {
    public final MutableState state;
    public final Function1 onChange;
    public final SizeValue value;

    public SetStateAndNotify(SizeValue sizeValue, Function1 function1, MutableState mutableState) {
        this.onChange = function1;
        this.state = mutableState;
        this.value = sizeValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        SizeValue sizeValue = this.value;
        mutableState.setValue(sizeValue);
        // The state is written first, so onChange sees it updated; if onChange throws, the state
        // keeps the new value.
        this.onChange.invoke(sizeValue);
        return Unit.INSTANCE;
    }
}
