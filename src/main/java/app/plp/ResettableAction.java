/*
 * Function0 whose result depends on type: type 0 calls a Function1 target with false and returns
 * Unit, and any other type calls dispatch on a Dispatcher target and returns what it produced.
 */
package app.plp;

import dispatch.Dispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ResettableAction implements Function0 {
    public final int type;
    public final Object target;

    public ResettableAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The dispatch result is returned unchanged, not replaced by Unit, and the target
                // must be a Dispatcher or the cast throws.
                Object next = ((Dispatcher) this.target).dispatch();
                return next;
        }
    }
}
