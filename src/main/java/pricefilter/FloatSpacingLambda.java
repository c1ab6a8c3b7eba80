/*
 * Restarts PriceFilterKt.PriceRangeValues with the start and end floats and the locale data
 * captured at construction.
 */
package pricefilter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import l40.LocaleDataProvider;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FloatSpacingLambda implements Function2 {
    public final int changed;
    public final float start;
    public final float end;
    public final LocaleDataProvider localeData;

    public FloatSpacingLambda(float f, float f2, LocaleDataProvider localeDataProvider, int i) {
        this.start = f;
        this.end = f2;
        this.localeData = localeDataProvider;
        // changed holds the caller's change bits; invoke sets bit 0 on it before
        // updateChangedFlags.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PriceFilterKt.PriceRangeValues(this.start, this.end, this.localeData, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
