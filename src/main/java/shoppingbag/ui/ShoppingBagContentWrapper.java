/*
 * Captures every argument of ShoppingBagItemActions, including the caller's changed bits, and
 * repeats that call when invoked with a Composer. The same item actions can then be rendered again
 * later with identical inputs: modifier, bag item data, cart item source, visibility flag and four
 * one-argument callbacks.
 */
package shoppingbag.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.bag2.BagItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions;

public final class ShoppingBagContentWrapper implements Function2 {
    public final Modifier modifier;
    public final BagItemData uiState;
    public final SaveForLaterActions.CartItemSource viewModel;
    public final boolean isVisible;
    public final Function1 onClick;
    public final Function1 onDismiss;
    public final Function1 onSelect;
    public final Function1 onRetry;
    /**
     * Changed bits from the original call, reused on each invoke rather than recomputed.
     */
    public final int changedFlags;

    public ShoppingBagContentWrapper(Modifier modifier, BagItemData bagItemData, SaveForLaterActions.CartItemSource cartItemSource, boolean z, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i) {
        this.modifier = modifier;
        this.uiState = bagItemData;
        this.viewModel = cartItemSource;
        this.isVisible = z;
        this.onClick = function1;
        this.onDismiss = function12;
        this.onSelect = function13;
        this.onRetry = function14;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs in 1 so the low bit is always set before updateChangedFlags; for example stored
        // flags 6 become 7, and 7 stays 7.
        int iD = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShoppingBagItemsKt.ShoppingBagItemActions(this.modifier, this.uiState, this.viewModel, this.isVisible, this.onClick, this.onDismiss, this.onSelect, this.onRetry, composer, iD);
        return Unit.INSTANCE;
    }
}
