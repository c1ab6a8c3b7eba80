/*
 * Click action for one category pill. It forwards the pill's url, text and position to the
 * captured three-argument callback.
 */
package app.ui.categories;

import kotlin.Unit;

import product.models.CategoryLink;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PillClickAction implements Function0 {
    public final Function3 onItemClick;
    public final CategoryLink item;
    public final int index;

    public PillClickAction(Function3 onItemClick, CategoryLink item, int index) {
        this.onItemClick = onItemClick;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Function3 callback = this.onItemClick;
        CategoryLink item = this.item;
        String url = item.getUrl();
        // A null url or null text is replaced by "". For example, an item with a null url and text
        // "Shoes" at index 2 calls callback("", "Shoes", 2).
        if (url == null) {
            url = "";
        }
        String text = item.getText();
        if (text == null) {
            text = "";
        }
        // The index is boxed here because Function3 takes Object arguments.
        Integer index = this.index;
        callback.invoke(url, text, index);
        return Unit.INSTANCE;
    }
}
