/*
 * Restarts PriceRangeUi.showMinPriceSelector with the modifier, two ints, item list, two labels
 * and selection callback captured at construction.
 */
package pricefilter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ProductListLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 onSelected;
    public final int firstValue;
    public final List items;
    public final int secondValue;
    public final String firstLabel;
    public final String secondLabel;

    /**
     * Values are stored as given and passed back in the same order; the list is held by reference,
     * so changes its owner makes appear on the next restart.
     */
    public ProductListLambda(Modifier modifier, int firstValue, int secondValue, List items, String firstLabel, String secondLabel, Function1 onSelected, int flags) {
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.items = items;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.onSelected = onSelected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only bit 0 reaches updateChangedFlags, as the constant 1, while the composer's changed
        // argument is cast and ignored.
        PriceRangeUi.showMinPriceSelector(this.modifier, this.firstValue, this.secondValue, this.items, this.firstLabel, this.secondLabel, this.onSelected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
