/*
 * When invoked, stores the captured Function0 into field c of the captured n_2 and returns Unit;
 * the mutation is only handed over, not run here.
 */
package shoppingbag.wiring;

import shoppingbag.wiring.n_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FieldAssignmentAction implements Function0 {
    public final n_2 $debugConsoleVisibilityTracker;
    public final Function0 $mutation;

    public FieldAssignmentAction(n_2 tracker, Function0 mutation) {
        this.$debugConsoleVisibilityTracker = tracker;
        this.$mutation = mutation;
    }

    @Override
    public final Object invoke() {
        this.$debugConsoleVisibilityTracker.c = this.$mutation;
        return Unit.INSTANCE;
    }
}
