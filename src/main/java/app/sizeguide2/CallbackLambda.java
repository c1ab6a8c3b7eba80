/*
 * Binds a fixed Link to a one-argument action so it can run as a no-argument callback; each invoke
 * passes that same Link to the action and returns Unit.
 */
package app.sizeguide2;

import app.providers.SizeGuide.Link;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackLambda implements Function0 {
    public final Function1 action;
    public final Link target;

    public CallbackLambda(Function1 action, Link target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.target);
        return Unit.INSTANCE;
    }
}
