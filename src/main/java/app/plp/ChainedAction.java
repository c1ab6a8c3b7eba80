/*
 * Wraps a Function0 so that each invoke runs the wrapped action once and returns Unit, whatever
 * the action itself returned.
 */
package app.plp;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ChainedAction implements Function0 {
    public final Function0 action;

    public ChainedAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
