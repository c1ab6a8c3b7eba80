/*
 * Callback that sends onToggle the opposite of a boolean fixed at construction.
 */
package app.plp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InvertedToggleAction implements Function0 {
    public final Function1 onToggle;
    public final boolean current;

    public InvertedToggleAction(boolean current, Function1 onToggle) {
        this.onToggle = onToggle;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        // current never changes, so every invoke of one instance sends the same value; an instance
        // built with true sends false each time.
        Boolean inverted = Boolean.valueOf(!this.current);
        this.onToggle.invoke(inverted);
        return Unit.INSTANCE;
    }
}
