/*
 * Behaves by variant. Variant 0 passes a DrawScope argument to DrawHelper.drawBackground and
 * returns Unit. Any other variant unboxes the argument as an int and returns its negation, so 5
 * gives -5.
 */
package app.slider;

import kotlin.Unit;
import drawing.DrawHelper;
import drawing.DrawScope;
import kotlin.jvm.functions.Function1;

public final class IntNegator implements Function1 {
    public final int variant;

    public IntNegator(final int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.variant) {
            default: {
                // A null argument throws NullPointerException during unboxing.
                final int intValue = (int)o;
                // Integer.MIN_VALUE comes back unchanged, because negating it overflows.
                return -intValue;
            }
            case 0: {
                DrawHelper.drawBackground((DrawScope)o);
                return Unit.INSTANCE;
            }
        }
    }
}
