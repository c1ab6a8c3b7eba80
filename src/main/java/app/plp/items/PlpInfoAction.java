/*
 * Click callback for a suit item that forwards the model's item number and the info's favourite
 * flag to a two-argument handler.
 */
package app.plp.items;

import app.plp2.ProductItem;
import app.plp2.ProductItem2;

public final class PlpInfoAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 onAction;
    public final ProductItem.Suit model;
    public final ProductItem2.Suit info;

    public PlpInfoAction(kotlin.jvm.functions.Function2 onAction, ProductItem.Suit model, ProductItem2.Suit info) {
        this.onAction = onAction;
        this.model = model;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        String itemNumber = this.model.getItemNumber();
        // The boxed Boolean is passed on as it is without unboxing, and both values are read at
        // click time, not at construction.
        Boolean favourite = this.info.isFavourite();
        this.onAction.invoke(itemNumber, favourite);
        return kotlin.Unit.INSTANCE;
    }
}
