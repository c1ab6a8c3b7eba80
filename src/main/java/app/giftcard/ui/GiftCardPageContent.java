/*
 * Defers a call to ProductDetailScreenKt.ItemDetailsRoute: the constructor captures the modifier,
 * padding, product category, product and card ids and base flags, and each invocation with a
 * Composer draws the route from those captured values.
 */
package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import product.category.ProductCategory;
import kotlin.jvm.functions.Function2;

public final class GiftCardPageContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.foundation.layout.PaddingValues paddingValues;
    public final ProductCategory category;
    public final String productId;
    public final String cardId;
    public final int flags;

    public GiftCardPageContent(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues paddingValues, ProductCategory category, String productId, String cardId, int flags) {
        this.modifier = modifier;
        this.paddingValues = paddingValues;
        this.category = category;
        this.productId = productId;
        this.cardId = cardId;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The second argument is unboxed only as a type check; what reaches the route is the
        // captured flags with bit 0 set, e.g. 8 becomes 9.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProductDetailScreenKt.ItemDetailsRoute(this.modifier, this.paddingValues, this.category, this.productId, this.cardId, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
