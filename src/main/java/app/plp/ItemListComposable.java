/*
 * Forwards the captured enabled flag, compact flag, click callback and item list to
 * SaleAndClearancePlpItemKt.PriceHistoryButton whenever the lambda is invoked.
 */
package app.plp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListComposable implements Function2<Composer, Integer, Unit> {
    public final boolean isEnabled;
    public final boolean isCompact;
    public final Function1 onClick;
    public final List items;

    /**
     * The two adjacent booleans are stored as isEnabled, then isCompact, matching the order given
     * to PriceHistoryButton; swapping them at a call site compiles silently.
     */
    public ItemListComposable(boolean z, boolean z2, Function1 function1, List list, int i) {
        this.isEnabled = z;
        this.isCompact = z2;
        this.onClick = function1;
        this.items = list;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // RecomposeScopeImplKt.updateChangedFlags is always given 385, whatever flags the caller passes.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        SaleAndClearancePlpItemKt.PriceHistoryButton(this.isEnabled, this.isCompact, this.onClick, this.items, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
