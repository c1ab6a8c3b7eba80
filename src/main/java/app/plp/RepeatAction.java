/*
 * Callback that runs a stored Function0 once per invoke and returns Unit. Both branches of the
 * switch make the same single call, so type does not change the outcome.
 */
package app.plp;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RepeatAction implements Function0 {
    public final int type;
    public final Function0 action;

    public RepeatAction(int type, Function0 action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
