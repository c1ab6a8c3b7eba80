package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.bag2.BagItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import totalplatform.features.shoppingbag.ui.FreeGiftItemKt;
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

/**
 * Deferred call to FreeGiftItem for one free gift item and its bag state.
 */
public final class ShoppingBagItemWrapper implements Function2 {
    public final Modifier modifier;
    public final SaveForLaterActions.FreeGiftItemData item;
    public final BagItemData state;
    public final Function1 onClick;
    public final Function1 onRemove;
    public final int changedFlags;
    public final int changedFlags2;

    public ShoppingBagItemWrapper(Modifier modifier, SaveForLaterActions.FreeGiftItemData freeGiftItemData, BagItemData bagItemData, Function1 function1, Function1 function12, int i, int i2) {
        this.modifier = modifier;
        this.item = freeGiftItemData;
        this.state = bagItemData;
        this.onClick = function1;
        this.onRemove = function12;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first flag word gets bit 0 forced on, e.g. 8 becomes 9. changedFlags2 is passed
        // through unchanged.
        int iD = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FreeGiftItemKt.FreeGiftItem(this.modifier, this.item, this.state, this.onClick, this.onRemove, composer, iD, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
