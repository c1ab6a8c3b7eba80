/*
 * Runs the wrapped action once and returns Unit. Both branches of the switch do the same thing, so
 * the result does not depend on variant.
 */
package app.alreza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegateLambda implements Function0 {
    public final int variant;
    public final Function0 $action;

    public InvokeDelegateLambda(int variant, Function0 action) {
        this.variant = variant;
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    this.$action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.$action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
