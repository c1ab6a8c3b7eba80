/*
 * Draws the price label for one colourway of a Sofa product. Price, sale price and was price come
 * from the colourway entry, while the special-offer flag comes from the parent product. They are
 * drawn by WasPriceLabel with top padding, and the group is skipped when the composer allows.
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

public final class NameSection implements Function2 {
    public final ProductItem2.Sofa nameState;
    public final ProductItem.Sofa productState;

    /**
     * Unlike ColourNameContent, the colourway comes before the product here.
     */
    public NameSection(ProductItem2.Sofa nameState, ProductItem.Sofa productState) {
        this.nameState = nameState;
        this.productState = productState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Modifier base = Modifier.Companion;
            int topPadding = 8;
            Modifier padded = PaddingModifiers.padding(base, 0.0f, topPadding, 0.0f, 0.0f, 13);
            ProductItem2.Sofa name = this.nameState;
            // Prices are specific to the colourway, but isSpecialOffer is read from the product,
            // so every colourway of one sofa shows the same offer state.
            WasPriceLabelKt.WasPriceLabel(padded, name.price, name.salePrice, name.wasPrice, this.productState.isSpecialOffer, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
