/*
 * Wraps a no-argument callback so that invoking it runs the callback, discards whatever the
 * callback returns and returns Unit.
 */
package app.product;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionWrapper implements Function0 {
    public final Function0 action;

    public ActionWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
