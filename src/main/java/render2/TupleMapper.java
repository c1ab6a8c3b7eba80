/*
 * Builds a two-element list: first the Entries index wrapped in Entries.Index and mapped with
 * INDEX_KEY under the Predicate, then the label unchanged.
 */
package render2;

import app.state2.Predicate;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import style.Entries;

public final class TupleMapper implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Entries children = (Entries) obj2;
        return CollectionsKt.arrayListOf(new Object[]{KeyDefs.mapValue(new Entries.Index(children.index), IndexKeys.INDEX_KEY, (Predicate) obj), children.label});
    }
}
