/*
 * Restarts the PriceFilter composable with the modifier, range, spacing, range-change callback and
 * locale data captured at construction, so the same call can be replayed by the composer.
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

public final class ColumnContentLambda implements Function2 {
    public final LocaleDataProvider localeData;
    /**
     * changed holds the caller's change bits and is passed on with bit 0 set; defaults is passed
     * as PriceFilter's last argument exactly as received.
     */
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final SizeValue range;
    public final SpacingValue spacing;
    public final Function1 onRangeChange;

    public ColumnContentLambda(Modifier modifier2, SizeValue sizeValue, SpacingValue spacingValue, Function1 function1, LocaleDataProvider localeDataProvider, int i, int i2) {
        this.modifier = modifier2;
        this.range = sizeValue;
        this.spacing = spacingValue;
        this.onRangeChange = function1;
        this.localeData = localeDataProvider;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 of the captured bits before updateChangedFlags marks the restarted call as
        // forced.
        PriceFilterKt.PriceFilter(this.modifier, this.range, this.spacing, this.onRangeChange, this.localeData, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
