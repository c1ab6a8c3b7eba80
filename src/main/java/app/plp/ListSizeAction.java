/*
 * Returns the size of the captured list as an Integer each time it is invoked, or 0 when the list
 * is null.
 */
package app.plp;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ListSizeAction implements Function0 {
    public final List list;

    public ListSizeAction(List list) {
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List list = this.list;
        return list != null ? Integer.valueOf(list.size()) : 0;
    }
}
