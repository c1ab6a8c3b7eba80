/*
 * Passes each number it receives, as a long, to r on the captured x1_2.
 */
package app.giftcard.ui;

import k3.x1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongValueSetter implements Function1 {
    public final x1_2 timeState;

    public LongValueSetter(x1_2 timeState) {
        this.timeState = timeState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A fractional value is truncated, so 2.9 arrives as 2; null throws.
        long newValue = ((Number) obj).longValue();
        this.timeState.r(newValue);
        return Unit.INSTANCE;
    }
}
