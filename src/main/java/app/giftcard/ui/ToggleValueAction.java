/*
 * Negates the Boolean held in the state on each call, so two calls restore the original value; the
 * cast and unboxing throw if the state holds null.
 */
package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/** Toggles a boolean state value directly. */
public final class ToggleValueAction implements Function0 {
    public final MutableState state;

    public ToggleValueAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}
