/*
 * Calls SofaPlpItemKt.deliveryInformation with the captured list each time it is invoked, without
 * any skip check of its own.
 */
package app.plp.items;

import java.util.List;

public final class ListSection implements kotlin.jvm.functions.Function2 {
    public final List list;

    public ListSection(int flags, List list) {
        this.list = list;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // The changed value comes from updateChangedFlags on a fixed 1, so the second argument
        // passed to invoke is ignored.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SofaPlpItemKt.deliveryInformation(list, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
