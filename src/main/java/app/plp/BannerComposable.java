/*
 * Renders a product item list as a composable lambda: the captured items, click callback and
 * enabled flag go to ListingComposables.ProductItemList on each invocation, with a fixed flag
 * value whatever flags the caller passes.
 */
package app.plp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BannerComposable implements Function2<Composer, Integer, Unit> {
    public final boolean isEnabled;
    public final Function1 onClick;
    public final List items;

    public BannerComposable(int i, List list, Function1 function1, boolean z) {
        this.isEnabled = z;
        this.onClick = function1;
        this.items = list;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // ProductItemList takes the flags first and the enabled flag last, so the argument order
        // differs from the field order.
        ListingComposables.ProductItemList(RecomposeScopeImplKt.updateChangedFlags(49), this.items, composer, this.onClick, this.isEnabled);
        return Unit.INSTANCE;
    }
}
