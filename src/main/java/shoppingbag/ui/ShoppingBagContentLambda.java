package shoppingbag.ui;

import totalplatform.features.shoppingbag.ui.ShoppingBagScreenKt;

/**
 * Holds every argument of one BagLayout call so the call can be repeated later with the same
 * values and a fresh composer.
 */
public final class ShoppingBagContentLambda implements ux.p_2 {
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel;
    public final y3.i_2 modifier;
    public final boolean enabled;
    public final ux.l_2 onItemRemove;
    public final ux.l_2 onQuantityChange;
    public final ux.l_2 onCheckout;
    public final ux.l_2 onApplyVoucher;
    public final ux.l_2 onClearCart;
    public final ux.p_2 content;
    public final ux.l_2 onBack;
    public final ux.q_2 itemsContent;
    public final ux.l_2 onSelectItem;
    public final ux.p_2 footer;
    public final ux.l_2 onRetry;
    public final locale.LocaleDataProvider options;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * The three int flags are stored as given; only changedFlags is changed, and only at call
     * time.
     */
    public ShoppingBagContentLambda(totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel, y3.i_2 modifier, boolean enabled, ux.l_2 onItemRemove, ux.l_2 onQuantityChange, ux.l_2 onCheckout, ux.l_2 onApplyVoucher, ux.l_2 onClearCart, ux.p_2 content, ux.l_2 onBack, ux.q_2 itemsContent, ux.l_2 onSelectItem, ux.p_2 footer, ux.l_2 onRetry, locale.LocaleDataProvider options, int changedFlags, int changedFlags2, int changedFlags3) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onItemRemove = onItemRemove;
        this.onQuantityChange = onQuantityChange;
        this.onCheckout = onCheckout;
        this.onApplyVoucher = onApplyVoucher;
        this.onClearCart = onClearCart;
        this.content = content;
        this.onBack = onBack;
        this.itemsContent = itemsContent;
        this.onSelectItem = onSelectItem;
        this.footer = footer;
        this.onRetry = onRetry;
        this.options = options;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    /**
     * The second argument is unboxed but its value is never used; the stored flags drive the call.
     */
    @Override // ux.p_2
    public final Object invoke(Object obj, Object obj2) {
        k3.o_2 composer = (k3.o_2) obj;
        ((Number) obj2).intValue();
        // Keep BagLayout's parameter order, because most callbacks share the type ux.l_2 and a
        // swap still compiles. changedFlags gets its lowest bit set (6 becomes 7); changedFlags3
        // skips r1_2.d.
        ShoppingBagScreenKt.BagLayout(this.viewModel, this.modifier, this.enabled, this.onItemRemove, this.onQuantityChange, this.onCheckout, this.onApplyVoucher, this.onClearCart, this.content, this.onBack, this.itemsContent, this.onSelectItem, this.footer, this.onRetry, this.options, composer, com.google.protobuf.r1_2.d(this.changedFlags | 1), com.google.protobuf.r1_2.d(this.changedFlags2), this.changedFlags3);
        return ex.i0_2.a;
    }
}
