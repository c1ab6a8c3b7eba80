/*
 * Captures the arguments of a PlpItemComponents.Price call and replays them in the same order each
 * time it is invoked as a composable lambda.
 */
package app.plp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemDetailsComposable implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final Modifier subtitle;
    public final String name;
    public final String price;
    public final String currency;
    public final boolean isSale;
    public final boolean isNew;
    public final boolean isOutOfStock;
    public final Function0 onAdd;

    /**
     * Two Modifiers, three Strings and three booleans sit next to each other, so swapping a pair
     * at a call site still compiles but sends values to the wrong Price parameter. The
     * constructor, the fields and the Price call all follow one order.
     */
    public ItemDetailsComposable(Modifier modifier, Modifier subtitle, String str, String str2, String str3, boolean z, boolean z2, boolean z3, Function0 function0, int i) {
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.name = str;
        this.price = str2;
        this.currency = str3;
        this.isSale = z;
        this.isNew = z2;
        this.isOutOfStock = z3;
        this.onAdd = function0;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // RecomposeScopeImplKt.updateChangedFlags is always given 7, whatever flags the caller passes.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        PlpItemComponents.Price(this.modifier, this.subtitle, this.name, this.price, this.currency, this.isSale, this.isNew, this.isOutOfStock, this.onAdd, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
