/*
 * A no-argument callback that calls InputState.release on the captured state only when the enabled
 * flag given at construction is true; otherwise it does nothing, and it returns Unit either way.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCloseAction implements Function0 {
    public final boolean enabled;
    public final d4.InputState state;

    public ConditionalCloseAction(boolean enabled, d4.InputState state) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            d4.InputState.release(this.state);
        }
        return Unit.INSTANCE;
    }
}
