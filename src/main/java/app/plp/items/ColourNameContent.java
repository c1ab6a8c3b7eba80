/*
 * Draws the price label for one colourway of a Standard product. The price, sale price and was
 * price come from the colourway entry, the special-offer flag comes from the parent product, and
 * all four go to WasPriceLabel under a modifier with top padding.
 */
package app.plp.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.PaddingModifiers;
import app.plp.WasPriceLabelKt;
import app.plp2.ProductItem;
import app.plp2.ProductItem2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ColourNameContent implements Function2 {
    public final ProductItem2.Standard nameState;
    public final ProductItem.Standard productState;

    /**
     * The constructor takes the product first and the colourway second.
     */
    public ColourNameContent(ProductItem.Standard productState, ProductItem2.Standard nameState) {
        this.productState = productState;
        this.nameState = nameState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Modifier base = Modifier.Companion;
            int topPadding = 8;
            Modifier padded = PaddingModifiers.padding(base, 0.0f, topPadding, 0.0f, 0.0f, 13);
            ProductItem2.Standard name = this.nameState;
            // Prices are read per colourway, so each can show its own prices, while isSpecialOffer
            // is the same for every colourway of the product.
            WasPriceLabelKt.WasPriceLabel(padded, name.price, name.salePrice, name.wasPrice, this.productState.isSpecialOffer, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
