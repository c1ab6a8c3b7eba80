/*
 * Forwards invoke to the wrapped action and always returns Unit, dropping whatever the action
 * returned.
 */
package app.details;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokeDelegate implements Function0 {
    public final Function0 action;

    public InvokeDelegate(final Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
