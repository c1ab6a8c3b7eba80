/*
 * Function2 with two behaviours chosen by kind. Kind 0 turns a Row into its label plus its
 * position mapped with ITEMS_KEY and the Predicate. Any other kind adds one to an Integer.
 */
package render2;

import app.state2.Predicate;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class ListMapper implements Function2 {

    public final int kind;

    public ListMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Predicate predicate = (Predicate) obj;
                Rows.Row row = (Rows.Row) obj2;
                return CollectionsKt.arrayListOf(new Object[]{row.label, KeyDefs.mapValue(row.position, KeyDefs.ITEMS_KEY, predicate)});
            default:
                // The second argument is ignored here; 4 gives 5.
                return Integer.valueOf(((Integer) obj).intValue() + 1);
        }
    }
}
