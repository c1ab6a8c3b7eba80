/*
 * Zero-argument callback on a Boolean MutableState: kind 0 flips the value, and any other kind
 * sets it to false.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.state;
                // For kind 0 the state must hold a non-null Boolean; null or any other type fails
                // here.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
