/*
 * No-argument callback whose behaviour is selected by variant. Variant 0 calls onClick on an
 * AlreZaViewModel, 1 returns a ScrollDriver's scroll offset as a float, and any other value
 * reports whether a numeric State is above zero. The cast of target follows variant.
 */
package app.alreza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;
import scroll.ScrollDriver;

public final class FloatAccessLambda implements Function0 {
    public final int variant;
    public final Object target;

    public FloatAccessLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((AlreZaViewModel) this.target).onClick();
                return Unit.INSTANCE;
            case 1:
                return (float) ((ScrollDriver) this.target).position.scrollOffset.getIntValue();
            default:
                return ((Number) ((State) this.target).getValue()).floatValue() > 0.0F;
        }
    }
}
