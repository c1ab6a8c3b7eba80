/*
 * Zero-argument action: for type 0 it flips a boolean held in a MutableState, and for any other
 * type it invokes target as a Function0.
 */
package app.cyvotra;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ToggleOrInvokeAction implements Function0 {
    public final int type;
    public final Object target;

    public ToggleOrInvokeAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                MutableState mutableState2 = (MutableState) this.target;
                // The state must hold a non-null Boolean, because a null value throws when it is
                // unboxed.
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
