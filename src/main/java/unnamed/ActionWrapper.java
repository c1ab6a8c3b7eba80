/*
 * Adapts any no-argument function into one that calls it and always returns Unit, discarding
 * whatever the wrapped function returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionWrapper implements Function0{
    public final Function0 action;

    public ActionWrapper(Function0 action) {
    super();
    this.action = action;
    }

    @Override
    public final Object invoke() {
    action.invoke();
    return Unit.INSTANCE;
    }
}
