/*
 * Captures the full argument list of one ShoppingBagScreenKt.BagLayout call, plus three
 * changed-flag words. The arguments are the view model, a modifier, an enabled flag, eight
 * kotlin.jvm.functions.Function1 callbacks, two kotlin.jvm.functions.Function2 slots, one
 * kotlin.jvm.functions.Function3 and locale data. Each invoke with a composer passes them to
 * BagLayout in the stored order, so the screen can be composed again with the same inputs.
 */
package shoppingbag.ui;

import totalplatform.features.shoppingbag.ui.ShoppingBagScreenKt;

public final class ShoppingBagContentLambda implements kotlin.jvm.functions.Function2 {
    public final totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onItemRemove;
    public final kotlin.jvm.functions.Function1 onQuantityChange;
    public final kotlin.jvm.functions.Function1 onCheckout;
    public final kotlin.jvm.functions.Function1 onApplyVoucher;
    public final kotlin.jvm.functions.Function1 onClearCart;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 onBack;
    public final kotlin.jvm.functions.Function3 itemsContent;
    public final kotlin.jvm.functions.Function1 onSelectItem;
    public final kotlin.jvm.functions.Function2 footer;
    public final kotlin.jvm.functions.Function1 onRetry;
    /**
     * options is a LocaleDataProvider and is the last data argument before the composer in the
     * call.
     */
    public final locale.LocaleDataProvider options;
    /**
     * First flag word. invoke ORs in 1 before updateChangedFlags, so a value that is already odd,
     * such as 7, passes through as 7.
     */
    public final int changedFlags;
    /**
     * Second flag word. It goes through updateChangedFlags as given, without the | 1, so 6 stays 6
     * going into that call.
     */
    public final int changedFlags2;
    /**
     * Passed as BagLayout's final argument, after the composer and the two updated flag words.
     */
    public final int changedFlags3;

    /**
     * Parameter order matches BagLayout's, except that invoke inserts the composer between options
     * and the flag words.
     */
    public ShoppingBagContentLambda(totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions viewModel, androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function1 onItemRemove, kotlin.jvm.functions.Function1 onQuantityChange, kotlin.jvm.functions.Function1 onCheckout, kotlin.jvm.functions.Function1 onApplyVoucher, kotlin.jvm.functions.Function1 onClearCart, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function1 onBack, kotlin.jvm.functions.Function3 itemsContent, kotlin.jvm.functions.Function1 onSelectItem, kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function1 onRetry, locale.LocaleDataProvider options, int changedFlags, int changedFlags2, int changedFlags3) {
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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Keep BagLayout's parameter order, because most callbacks share the type kotlin.jvm.functions.Function1 and a
        // swap still compiles. changedFlags gets its lowest bit set (6 becomes 7); changedFlags3
        // skips r1_2.d.
        ShoppingBagScreenKt.BagLayout(this.viewModel, this.modifier, this.enabled, this.onItemRemove, this.onQuantityChange, this.onCheckout, this.onApplyVoucher, this.onClearCart, this.content, this.onBack, this.itemsContent, this.onSelectItem, this.footer, this.onRetry, this.options, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
        return kotlin.Unit.INSTANCE;
    }
}
