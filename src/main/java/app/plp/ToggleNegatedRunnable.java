/*
 * Passes the negation of the stored value to onToggle on each call, so a value of true sends
 * false. The value is fixed at construction and never updated.
 */
package app.plp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleNegatedRunnable implements Function0<Unit> {
    public final Function1 onToggle;
    public final boolean value;
    public ToggleNegatedRunnable(boolean value, Function1 onToggle) {
        this.onToggle = onToggle;
        this.value = value;
    }
    @Override
    public final Unit invoke() {
        Boolean negated = !this.value;
        this.onToggle.invoke(negated);
        return Unit.INSTANCE;
    }
}
