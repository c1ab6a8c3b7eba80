/*
 * Restarts PriceRangeFilter.showPriceRange with the modifier, range, spacing, range-change
 * callback and locale data captured at construction.
 */
package pricefilter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ay.SizeValue;

import ay.SpacingValue;

import androidx.compose.runtime.Composer;

import l40.LocaleDataProvider;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ModifiedLambda implements Function2 {
    public final LocaleDataProvider localeData;
    public final Modifier modifier;
    public final SizeValue range;
    public final SpacingValue spacing;
    public final Function1 onRangeChange;

    public ModifiedLambda(Modifier modifier2, SizeValue sizeValue, SpacingValue spacingValue, Function1 function1, LocaleDataProvider localeDataProvider, int i) {
        this.modifier = modifier2;
        this.range = sizeValue;
        this.spacing = spacingValue;
        this.onRangeChange = function1;
        this.localeData = localeDataProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A constant 1 goes to updateChangedFlags, so only bit 0 is set and no per-argument change
        // state is passed on.
        PriceRangeFilter.showPriceRange(this.modifier, this.range, this.spacing, this.onRangeChange, this.localeData, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
