/*
 * Re-renders ItemTitle for one BagItemData when called with a Composer, reusing the changed bits
 * given at construction.
 */
package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import app.bag2.BagItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShoppingBagFooterWrapper implements Function2 {
    public final BagItemData state;
    public final int changedFlags;

    public ShoppingBagFooterWrapper(BagItemData bagItemData, int i) {
        this.state = bagItemData;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags | 1 keeps the low bit set; for example 0 becomes 1 before
        // updateChangedFlags.
        int iD = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShoppingBagItemContent.ItemTitle(this.state, composer, iD);
        return Unit.INSTANCE;
    }
}
