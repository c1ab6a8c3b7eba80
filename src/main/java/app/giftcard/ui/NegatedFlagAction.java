package app.giftcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes the negation of a captured enabled flag to an external toggle handler. */
public final class NegatedFlagAction implements Function0 {
    public final Function1 onToggle;
    public final boolean enabled;

    public NegatedFlagAction(boolean enabled, Function1 onToggle) {
        this.onToggle = onToggle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Sends the opposite of the captured flag. The flag never changes, so every call sends the
        // same value.
        Boolean newValue = !enabled;
        onToggle.invoke(newValue);
        return Unit.INSTANCE;
    }
}
