/*
 * A no-argument callback that, when run, reads the id and isFavourite flag of a Bundle2 colourway
 * and passes both to a two-argument handler.
 */
package app.plp.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.plp2.ProductItem2;

public final class ProductNameThunk implements Function0 {
    public final Function2 onInvoke;
    public final ProductItem2.Bundle2 productState;

    public ProductNameThunk(Function2 onInvoke, ProductItem2.Bundle2 productState) {
        this.onInvoke = onInvoke;
        this.productState = productState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProductItem2.Bundle2 bundle = this.productState;
        String str = bundle.id;
        // isFavourite is a boxed Boolean and is passed as it is, so a null value reaches the
        // handler as null.
        Boolean bool = bundle.isFavourite;
        this.onInvoke.invoke(str, bool);
        return Unit.INSTANCE;
    }
}
