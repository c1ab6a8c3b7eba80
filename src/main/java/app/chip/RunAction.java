/*
 * Invokes the wrapped action and returns Unit, discarding whatever action returns. ActionWrapper
 * remembers one instance per action.
 */
package app.chip;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RunAction implements Function0 {
    public final Function0 action;

    public RunAction(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
