/*
 * Adapts a Function0 so that calling invoke runs the wrapped action and then returns Unit,
 * dropping whatever the action itself returned.
 */
package app.favourites4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final Function0 action;

    public ActionWrapper(final Function0 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
