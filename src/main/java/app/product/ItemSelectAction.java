/*
 * Turns a chip index into that chip's item name and hands the name to the callback. An index
 * outside items throws before the callback runs.
 */
package app.product;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import app.size.SizeItem;
import kotlin.Unit;

public final class ItemSelectAction implements Function1 {
    public final Function1 callback;
    public final ArrayList items;

    public ItemSelectAction(ArrayList items, Function1 callback) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        int index = ((Integer) o).intValue();
        String itemName = ((SizeItem) items.get(index)).itemName;
        this.callback.invoke(itemName);
        return Unit.INSTANCE;
    }
}
