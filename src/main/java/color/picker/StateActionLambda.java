/*
 * Binds a color selector to a one-argument callback so it can be used as a no-argument action.
 * Each invoke passes that same selector, drops the callback's result and returns Unit.
 */
package color.picker;

import kotlin.Unit;

import app.pdp.state.PdpState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateActionLambda implements Function0 {
    public final Function1 callback;
    public final PdpState.ColorSelector item;

    public StateActionLambda(Function1 callback, PdpState.ColorSelector item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
