/*
 * Click callback for a lite item: each call reads the item number from the model and the favourite
 * flag from the info object and passes both to onAction.
 */
package app.plp.items;

import app.plp2.ProductItem;
import app.plp2.ProductItem2;

public final class PlpItemAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 onAction;
    public final ProductItem.Lite model;
    public final ProductItem2.Lite info;

    public PlpItemAction(kotlin.jvm.functions.Function2 onAction, ProductItem.Lite model, ProductItem2.Lite info) {
        this.onAction = onAction;
        this.model = model;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        String itemNumber = this.model.getItemNumber();
        Boolean favourite = this.info.isFavourite();
        // Returns Unit regardless of what onAction returns.
        this.onAction.invoke(itemNumber, favourite);
        return kotlin.Unit.INSTANCE;
    }
}
