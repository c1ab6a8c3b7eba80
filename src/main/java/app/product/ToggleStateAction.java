package app.product;

import runtime.MutableState2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleStateAction implements Function0 {
    public final MutableState2 state;

    public ToggleStateAction(MutableState2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state must hold a non-null Boolean. Null or another type throws.
        this.state.setValue(!((Boolean) this.state.getValue()));
        return Unit.INSTANCE;
    }
}
