/*
 * Lays out the captured ListItem list inside the ListScope passed to invoke, in list order, then
 * returns Unit. An empty list places nothing.
 */
package app.slider;

import java.util.ArrayList;
import kotlin.Unit;
import measure.ListItem;
import kotlin.jvm.functions.Function1;

public final class ItemsSizeAccumulator implements Function1 {
    public final ArrayList items;

    public ItemsSizeAccumulator(final ArrayList items) {
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o) {
        final ListItem.ListScope listScope = (ListItem.ListScope)o;
        final ArrayList items = this.items;
        // The size is read once, so items added to the list during the loop are not placed.
        final int size = items.size();
        int i = 0;
        int value = 0;

        // Places the items one after another, each offset by the heights of those before it.
        while (i < size) {
            final ListItem listItem = (ListItem)items.get(i);
            ListItem.ListScope.place(listScope, listItem, value, 0);
            // Heights 10, 20 and 5 give offsets 0, 10 and 30. A total beyond the int range wraps
            // around.
            value += listItem.height;
            ++i;
        }
        return Unit.INSTANCE;
    }
}
