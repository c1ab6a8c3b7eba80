/*
 * Writes a Boolean into a Compose state, inverting the held value when given null.
 */
package app.giftcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction implements Function1 {
    public final androidx.compose.runtime.MutableState state;

    public ToggleStateAction(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object valueArg) {
        Boolean value = (Boolean) valueArg;
        // Read even when a value is given, so the state must already hold a non-null Boolean; e.g.
        // with the state true, an argument of null stores false and an argument of true stores
        // true.
        boolean current = ((Boolean) state.getValue()).booleanValue();
        // A null argument flips the current value
        state.setValue(Boolean.valueOf(value != null ? value.booleanValue() : !current));
        return Unit.INSTANCE;
    }
}
