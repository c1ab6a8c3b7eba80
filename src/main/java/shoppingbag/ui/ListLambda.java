/*
 * Captures every argument of one ShoppingBagItemsKt.ShoppingBagContent call and replays that call
 * each time it is invoked with a composer. The arguments are an item list, four item callbacks,
 * header and footer slots, an item content lambda and the caller's changed flags. All fields are
 * final, so every invoke passes the same inputs, and only the composer differs between replays.
 */
package shoppingbag.ui;

public final class ListLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.ItemList items;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function1 onQuantityChange;
    public final kotlin.jvm.functions.Function1 onRemove;
    public final kotlin.jvm.functions.Function1 onSaveForLater;
    public final kotlin.jvm.functions.Function2 header;
    /**
     * itemContent is the only kotlin.jvm.functions.Function3 and sits between header and footer,
     * both in the constructor and in the call.
     */
    public final kotlin.jvm.functions.Function3 itemContent;
    public final kotlin.jvm.functions.Function2 footer;
    /**
     * These are the flags the caller received for this call. invoke sets their lowest bit before
     * passing them on, and a value that is already odd, such as 9, is unchanged.
     */
    public final int changedFlags;

    /**
     * Parameters are stored in the same order that ShoppingBagContent takes them, so the
     * constructor's parameter list can be read directly against the callee.
     */
    public ListLambda(androidx.compose.ui.Modifier modifier, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.ItemList items, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onQuantityChange, kotlin.jvm.functions.Function1 onRemove, kotlin.jvm.functions.Function1 onSaveForLater, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function3 itemContent, kotlin.jvm.functions.Function2 footer, int changedFlags) {
        this.modifier = modifier;
        this.items = items;
        this.onClick = onClick;
        this.onQuantityChange = onQuantityChange;
        this.onRemove = onRemove;
        this.onSaveForLater = onSaveForLater;
        this.header = header;
        this.itemContent = itemContent;
        this.footer = footer;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The four kotlin.jvm.functions.Function1 callbacks and the two kotlin.jvm.functions.Function2 slots share types, so keep this order or
        // the handlers swap silently. changedFlags gets its lowest bit set (8 becomes 9).
        ShoppingBagItemsKt.ShoppingBagContent(this.modifier, this.items, this.onClick, this.onQuantityChange, this.onRemove, this.onSaveForLater, this.header, this.itemContent, this.footer, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
