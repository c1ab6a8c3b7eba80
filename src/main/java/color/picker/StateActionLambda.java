package color.picker;

import ex.i0_2;

import app.pdp.state.PdpState;

import ux.a_2;
import ux.l_2;

/**
 * Action with no arguments that passes the captured ColorSelector to the callback on every run.
 */
public final class StateActionLambda implements a_2 {
    public final l_2 callback;
    public final PdpState.ColorSelector item;

    public StateActionLambda(l_2 callback, PdpState.ColorSelector item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return i0_2.a;
    }
}
