package app.sizeguide2;

import app.providers.SizeGuide.Link;

import ex.i0_2;

import ux.a_2;
import ux.l_2;

/**
 * No-argument callback that hands the captured Link to action each time it is invoked.
 */
public final class CallbackLambda implements a_2 {
    public final l_2 action;
    public final Link target;

    public CallbackLambda(l_2 action, Link target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.target);
        return i0_2.a;
    }
}
