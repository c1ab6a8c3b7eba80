package color.picker;

import ex.i0_2;

import pricing.local.Color2;

import ux.a_2;
import ux.l_2;

/**
 * Action with no arguments that hands the captured Color2 to the callback each time it runs.
 */
public final class ActionRunnableLambda implements a_2 {
    public final l_2 callback;
    public final Color2 state;

    public ActionRunnableLambda(l_2 callback, Color2 state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.state);
        return i0_2.a;
    }
}
