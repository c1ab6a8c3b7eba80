/*
 * Function1 that stores a Boolean into the held MutableState and returns Unit.
 */
package app.barcode2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StateValueSetter implements Function1 {
    public final MutableState state;

    public StateValueSetter(MutableState state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object valueArg) {
        Boolean value = (Boolean) valueArg;
        // Unboxing throws on null, so a null value never reaches setValue.
        value.booleanValue();
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
