/*
 * Writes an incoming value into the captured MutableState, with kind choosing between a Boolean
 * rule and a plain store.
 */
package app.giftcard.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSetter implements Function1 {
    public final int kind;
    public final MutableState valueState;

    public ValueSetter(MutableState valueState, int kind) {
        this.kind = kind;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                Boolean newValue0 = (Boolean) value;
                MutableState state0 = valueState;
                boolean current = (boolean) state0.getValue();
                // Null flips the current Boolean; any other Boolean is stored as it is.
                state0.setValue(newValue0 != null ? newValue0 : !current);
                return Unit.INSTANCE;
            default:
                MutableState state1 = valueState;
                // Any value that is not a w4.z_2 throws on the cast, while null passes the cast
                // and is stored.
                state1.setValue((w4.z_2) value);
                return Unit.INSTANCE;
        }
    }
}
