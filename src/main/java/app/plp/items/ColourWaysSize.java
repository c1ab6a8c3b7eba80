/*
 * Returns a Standard product's colourway count as a boxed Integer, reading it each time invoke is
 * called, not at construction.
 */
package app.plp.items;

import kotlin.jvm.functions.Function0;
import app.plp2.ProductItem;

public final class ColourWaysSize implements Function0 {
    public final ProductItem.Standard state;

    public ColourWaysSize(ProductItem.Standard state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Integer.valueOf(this.state.getColorWays().size());
    }
}
