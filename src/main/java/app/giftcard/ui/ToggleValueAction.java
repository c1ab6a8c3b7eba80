package app.giftcard.ui;

import kotlin.Unit;
import k3.MutableState2;
import kotlin.jvm.functions.Function0;

/** Toggles a boolean state value directly. */
public final class ToggleValueAction implements Function0 {
    public final MutableState2 state;

    public ToggleValueAction(MutableState2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Throws if the state holds null or a non-Boolean, because the cast unboxes before
        // negating.
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}
