/*
 * Adapts a one-argument callback to accept only Boolean input: the value is unboxed first, then
 * passed unchanged to the action, and Unit is returned.
 */
package app.sizeguide2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanLambda implements Function1 {
    public final Function1 action;

    public BooleanLambda(Function1 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean)value).booleanValue();
        this.action.invoke(value);
        return Unit.INSTANCE;
    }
}
