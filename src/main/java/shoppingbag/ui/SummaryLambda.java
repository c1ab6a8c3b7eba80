package shoppingbag.ui;

/**
 * Same fields as ListLambda, but the call goes to ShoppingBagItemContent. header and footer are
 * both kotlin.jvm.functions.Function2, so only their position tells them apart.
 */
public final class SummaryLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.ItemList items;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function1 onQuantityChange;
    public final kotlin.jvm.functions.Function1 onRemove;
    public final kotlin.jvm.functions.Function1 onSaveForLater;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function3 itemContent;
    public final kotlin.jvm.functions.Function2 footer;
    public final int changedFlags;

    public SummaryLambda(androidx.compose.ui.Modifier modifier, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.ItemList items, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onQuantityChange, kotlin.jvm.functions.Function1 onRemove, kotlin.jvm.functions.Function1 onSaveForLater, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function3 itemContent, kotlin.jvm.functions.Function2 footer, int changedFlags) {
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
        // Four kotlin.jvm.functions.Function1 callbacks share one type, and the order onClick, onQuantityChange, onRemove,
        // onSaveForLater must match the callee. changedFlags gets its lowest bit set (4 becomes
        // 5).
        ShoppingBagItemsKt.ShoppingBagItemContent(this.modifier, this.items, this.onClick, this.onQuantityChange, this.onRemove, this.onSaveForLater, this.header, this.itemContent, this.footer, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
