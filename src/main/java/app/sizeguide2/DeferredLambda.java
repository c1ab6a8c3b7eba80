package app.sizeguide2;

import app.providers.SizeGuide.Switch;

import ex.i0_2;

import ux.a_2;
import ux.l_2;

/**
 * No-argument callback that applies action to the captured Switch only when invoked.
 */
public final class DeferredLambda implements a_2 {
    public final l_2 action;
    public final Switch target;

    public DeferredLambda(l_2 action, Switch target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.target);
        return i0_2.a;
    }
}
