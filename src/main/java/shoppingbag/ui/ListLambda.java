package shoppingbag.ui;

/**
 * Holds every argument of one ShoppingBagContent call. SummaryLambda has the same fields but calls
 * ShoppingBagItemContent, so the two are not interchangeable.
 */
public final class ListLambda implements ux.p_2 {
    public final y3.i_2 modifier;
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.ItemList items;
    public final ux.l_2 onClick;
    public final ux.l_2 onQuantityChange;
    public final ux.l_2 onRemove;
    public final ux.l_2 onSaveForLater;
    public final ux.p_2 header;
    public final ux.q_2 itemContent;
    public final ux.p_2 footer;
    public final int changedFlags;

    public ListLambda(y3.i_2 modifier, totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions.ItemList items, ux.l_2 onClick, ux.l_2 onQuantityChange, ux.l_2 onRemove, ux.l_2 onSaveForLater, ux.p_2 header, ux.q_2 itemContent, ux.p_2 footer, int changedFlags) {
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

    @Override // ux.p_2
    public final Object invoke(Object obj, Object obj2) {
        k3.o_2 composer = (k3.o_2) obj;
        ((Number) obj2).intValue();
        // The four ux.l_2 callbacks and the two ux.p_2 slots share types, so keep this order or
        // the handlers swap silently. changedFlags gets its lowest bit set (8 becomes 9).
        ShoppingBagItemsKt.ShoppingBagContent(this.modifier, this.items, this.onClick, this.onQuantityChange, this.onRemove, this.onSaveForLater, this.header, this.itemContent, this.footer, composer, com.google.protobuf.r1_2.d(this.changedFlags | 1));
        return ex.i0_2.a;
    }
}
