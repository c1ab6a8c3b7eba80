/*
 * Restarts PriceFilterKt.PriceSlider with the spacing, range and two listeners captured at
 * construction, keeping the listeners in the order given.
 */
package pricefilter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ay.SizeValue;

import ay.SpacingValue;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SpacedLayoutLambda implements Function2 {
    public final int changed;
    public final Function1 firstListener;
    public final Function1 secondListener;
    public final SizeValue range;
    public final SpacingValue spacing;

    public SpacedLayoutLambda(SpacingValue spacingValue, SizeValue sizeValue, Function1 function1, Function1 function12, int i) {
        this.spacing = spacingValue;
        this.range = sizeValue;
        this.firstListener = function1;
        this.secondListener = function12;
        // changed holds the caller's change bits, with bit 0 set by invoke before
        // updateChangedFlags.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PriceFilterKt.PriceSlider(this.spacing, this.range, this.firstListener, this.secondListener, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
