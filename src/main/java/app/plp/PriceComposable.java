/*
 * Replays a PlaceholderKt.SpacerBlock call with the modifier, amount and ratio captured at
 * construction, so the block can be drawn again as a composable lambda.
 */
package app.plp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceComposable implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final long amount;
    public final float ratio;
    /**
     * These are the flags from the original call, and invoke forwards them instead of its changed
     * argument; amount (a long) and ratio (a float) pass through unchanged.
     */
    public final int flags;
    public PriceComposable(Modifier modifier, long amount, float ratio, int flags) {
        this.modifier = modifier;
        this.amount = amount;
        this.ratio = ratio;
        this.flags = flags;
    }
    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The stored flags are ORed with 1 first, so RecomposeScopeImplKt.updateChangedFlags always receives bit 0 set. For
        // example, flags 6 becomes 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PlaceholderKt.SpacerBlock(this.modifier, this.amount, this.ratio, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
