/*
 * Zero-argument action that reports a MutableState to a callback: kind 0 passes its current
 * String, and any other kind flips a Boolean state and passes the new value.
 */
package app.debug.ui;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Kotlin lambda class
public final class ToggleStateAction implements Function0 {
    public final Function1 callback;
    public final MutableState state;
    public final int kind;

    public ToggleStateAction(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String text = (String) state.getValue();
                callback.invoke(text);
                return Unit.INSTANCE;
            default:
                // The state is written first and then read back, so the callback gets the flipped
                // value: a state holding false is set to true, and true is passed on.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                Boolean toggled = (Boolean) state.getValue();
                toggled.getClass();
                callback.invoke(toggled);
                return Unit.INSTANCE;
        }
    }
}
