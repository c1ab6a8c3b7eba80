/*
 * Restarts PriceRangeUi.showPriceOptionList with the two ints, item list, two labels and selection
 * callback captured at construction, in that order.
 */
package pricefilter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LabelledListLambda implements Function2 {
    public final Function1 onSelected;
    public final int firstValue;
    /**
     * Holds the list reference as given, so changes its owner makes to that list show up on the
     * next restart.
     */
    public final List items;
    public final int secondValue;
    public final String firstLabel;
    public final String secondLabel;

    public LabelledListLambda(int i, int i2, List list, String str, String str2, Function1 function1, int i3) {
        this.firstValue = i;
        this.secondValue = i2;
        this.items = list;
        this.firstLabel = str;
        this.secondLabel = str2;
        this.onSelected = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags receives a constant 1, setting only bit 0, whatever changed value the
        // composer passes in.
        PriceRangeUi.showPriceOptionList(this.firstValue, this.secondValue, this.items, this.firstLabel, this.secondLabel, this.onSelected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
