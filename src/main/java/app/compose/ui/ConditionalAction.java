/*
 * Wraps an action so that invoking the wrapper runs it only when enabled is true; either way it
 * returns Unit.INSTANCE and discards the action's result.
 */
package app.compose.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {

    public ConditionalAction(Function0 action, boolean enabled) {
        this.enabled = enabled;
        this.action = action;
    }

    public final boolean enabled;
    public final Function0 action;

    @Override
    public final Object invoke() {

        if (enabled) {
            action.invoke();
        }

        return Unit.INSTANCE;
    }
}
