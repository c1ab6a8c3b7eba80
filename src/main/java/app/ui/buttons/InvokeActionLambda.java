/*
 * Adapts a callback into a Function0 that runs it and returns Unit, discarding whatever it
 * returned.
 */
package app.ui.buttons;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Lambda that invokes another function
public final class InvokeActionLambda implements Function0 {
    public final Function0 action;

    @Override
    public Object invoke() {
        // A null action throws here.
        action.invoke();
        return Unit.INSTANCE;
    }

    public InvokeActionLambda(Function0 action) {
        this.action = action;
    }
}
