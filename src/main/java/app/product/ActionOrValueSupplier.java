/*
 * Packs either an action to run or a ValueHolder to hand back into one Function0, with kind
 * deciding which at invoke time.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import holders.ValueHolder;

// Kind 0 runs the stored action; any other kind returns the stored value
public final class ActionOrValueSupplier implements Function0 {
    public final int kind;
    public final Object payload;

    public ActionOrValueSupplier(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) payload).invoke();
                return Unit.INSTANCE;
            default:
                // A payload that is not a ValueHolder throws ClassCastException here instead of
                // being returned.
                return (ValueHolder) payload;
        }
    }
}
