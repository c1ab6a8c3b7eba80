package app.slider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Zero-argument callback that passes the stored long to the stored Function1, boxed as a Long, on
 * every run.
 */
public final class StateValueCallback implements Function0 {

    public final Function1 state;
    public final long callback;

    public StateValueCallback(Function1 function1, long callback) {
        this.state = function1;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Boxing is required because Function1 takes an Object.
        Long valueOf = callback;
        state.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
