/*
 * Wraps the lite product tile as a Compose content lambda. The constructor stores the modifier,
 * the Lite item, four no-argument callbacks, nested content and the favourite flag. invoke
 * forwards them in that order, with the composer and fixed flags, to PlpItemsKt.plpItem.
 */
package app.plp.items;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.plp2.ProductItem;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ProductSection implements Function2 {
    public final Modifier modifier;
    public final ProductItem.Lite productInfo;
    public final Function0 onTap;
    public final Function0 onAddToBag;
    public final Function2 content;
    public final Function0 onWishlist;
    public final Function0 onShare;
    /**
     * Final, so a change of favourite state takes effect only through a new ProductSection built
     * with the new value.
     */
    public final boolean isFavourite;

    public ProductSection(Modifier modifier, ProductItem.Lite productInfo, Function0 onTap, Function0 onAddToBag, Function2 content, Function0 onWishlist, Function0 onShare, boolean isFavourite, int i) {
        this.modifier = modifier;
        this.productInfo = productInfo;
        this.onTap = onTap;
        this.onAddToBag = onAddToBag;
        this.content = content;
        this.onWishlist = onWishlist;
        this.onShare = onShare;
        this.isFavourite = isFavourite;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from RecomposeScopeImplKt.updateChangedFlags(385) rather than changedArg, which is only cast to Integer.
        // plpItem therefore always gets the same value.
        int irrelevant = RecomposeScopeImplKt.updateChangedFlags(385);
        // The four Function0 callbacks share one type, with content between them, so any
        // reordering here compiles but wires taps to the wrong actions. The order must stay onTap,
        // onAddToBag, content, onWishlist, onShare.
        PlpItemsKt.plpItem(this.modifier, this.productInfo, this.onTap, this.onAddToBag, this.content, this.onWishlist, this.onShare, this.isFavourite, composer, irrelevant);
        return Unit.INSTANCE;
    }
}
