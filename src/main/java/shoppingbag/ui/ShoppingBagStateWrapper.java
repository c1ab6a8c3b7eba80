/*
 * Replays FreeGiftItemInfo for one BagItemData and an enabled flag when invoked with a Composer,
 * reusing the changed bits stored at construction.
 */
package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import app.bag2.BagItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import totalplatform.features.shoppingbag.ui.FreeGiftItemKt;

public final class ShoppingBagStateWrapper implements Function2 {
    public final BagItemData state;
    public final boolean enabled;
    public final int changedFlags;

    public ShoppingBagStateWrapper(BagItemData bagItemData, boolean z, int i) {
        this.state = bagItemData;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags | 1 forces the low bit: stored 0 becomes 1, and stored 3 stays 3.
        int iD = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FreeGiftItemKt.FreeGiftItemInfo(this.state, this.enabled, composer, iD);
        return Unit.INSTANCE;
    }
}
