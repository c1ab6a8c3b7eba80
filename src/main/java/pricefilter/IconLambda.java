/*
 * Restarts PriceFilterKt.SelectedPriceRange with the shopping bag content, spacing and locale data
 * captured at construction.
 */
package pricefilter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import h2.ShoppingBagContent;

import ay.SpacingValue;

import androidx.compose.runtime.Composer;

import l40.LocaleDataProvider;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IconLambda implements Function2 {
    public final int changed;
    public final LocaleDataProvider localeData;
    public final ShoppingBagContent content;
    public final SpacingValue spacing;

    public IconLambda(ShoppingBagContent shoppingBagContent, SpacingValue spacingValue, LocaleDataProvider localeDataProvider, int i) {
        this.content = shoppingBagContent;
        this.spacing = spacingValue;
        this.localeData = localeDataProvider;
        // changed holds the caller's change bits; invoke sets bit 0 before handing them to
        // updateChangedFlags.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PriceFilterKt.SelectedPriceRange(this.content, this.spacing, this.localeData, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
