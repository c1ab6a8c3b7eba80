/*
 * Captures a Switch together with a one-argument action, so that each later no-argument invoke
 * hands that same Switch to the action and returns Unit.
 */
package app.sizeguide2;

import app.providers.SizeGuide.Switch;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredLambda implements Function0 {
    public final Function1 action;
    public final Switch target;

    public DeferredLambda(Function1 action, Switch target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.target);
        return Unit.INSTANCE;
    }
}
