/*
 * Updates a shared boolean MutableState from a Boolean argument, with kind choosing between two
 * rules.
 */
package app.giftcard.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSwitchHandler implements Function1 {
    public final int kind;
    public final MutableState flagState;

    public BooleanSwitchHandler(MutableState flagState, int kind) {
        this.kind = kind;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean newValue = (Boolean) value;
        switch (kind) {
            case 0:
                MutableState state0 = flagState;
                boolean current = (boolean) state0.getValue();
                // Null flips the stored value; otherwise the argument wins, so passing true always
                // ends at true.
                state0.setValue(newValue != null ? newValue : !current);
                return Unit.INSTANCE;
            default:
                // Null throws here. Any non-null value only flips the state, so true applied to a
                // state holding true gives false.
                newValue.getClass();
                MutableState state1 = flagState;
                state1.setValue(!((boolean) state1.getValue()));
                return Unit.INSTANCE;
        }
    }
}
