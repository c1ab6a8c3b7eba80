/*
 * When run, reads a Standard colourway's id and boxed isFavourite flag and passes them, in that
 * order, to the stored two-argument handler.
 */
package app.plp.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.plp2.ProductItem2;

public final class ProductNameThunkB implements Function0 {
    public final Function2 onInvoke;
    public final ProductItem2.Standard productState;

    public ProductNameThunkB(Function2 onInvoke, ProductItem2.Standard productState) {
        this.onInvoke = onInvoke;
        this.productState = productState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProductItem2.Standard standard = this.productState;
        String str = standard.id;
        // Both values are read from the entry when the thunk fires, not at construction.
        Boolean bool = standard.isFavourite;
        this.onInvoke.invoke(str, bool);
        return Unit.INSTANCE;
    }
}
