/*
 * A zero-argument action chosen by classId: 0 stores $eventClass, as a Function2, into field d of
 * the o_2 held in $listener, and any other id calls $listener as a Function1 with $eventClass as a
 * SaveForLaterActions.CartItem. Both return Unit; a captured object of the wrong type fails with
 * ClassCastException at invoke, not at construction.
 */
package shoppingbag.wiring;

import shoppingbag.wiring.o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

public final class DispatchRunnable implements Function0 {
    public final int classId;

    public final Object $eventClass;
    public final Object $listener;

    public DispatchRunnable(int classId, Object listener, Object eventClass) {
        this.classId = classId;
        this.$listener = listener;
        this.$eventClass = eventClass;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((o_2) this.$listener).d = (Function2) this.$eventClass;
                return Unit.INSTANCE;
            default:
                ((Function1) this.$listener).invoke((SaveForLaterActions.CartItem) this.$eventClass);
                return Unit.INSTANCE;
        }
    }
}
