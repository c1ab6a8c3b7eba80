/*
 * Supplies, on each call, the current number of colour ways of the captured suit model as a boxed
 * Integer.
 */
package app.plp.items;

import app.plp2.ProductItem;

public final class ItemCountProvider implements kotlin.jvm.functions.Function0 {
    public final ProductItem.Suit model;

    public ItemCountProvider(ProductItem.Suit model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return this.model.getColorWays().size();
    }
}
