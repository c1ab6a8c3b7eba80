/*
 * Supplies the size of the captured list, read fresh at each call, or 0 when the list is null.
 */
package app.plp;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ListSizeProvider implements Function0<Integer> {
    public final List items;
    public ListSizeProvider(List items) {
        this.items = items;
    }
    @Override
    public final Integer invoke() {
        List items = this.items;
        return items != null ? items.size() : 0;
    }
}
