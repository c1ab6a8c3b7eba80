/*
 * Converts Metrics into a three-element list. Ratio, count and size are each wrapped in their
 * Metrics type and passed to KeyDefs.mapValue with WIDTH_KEY, HEIGHT_KEY and DEPTH_KEY
 * respectively, all under the first argument as Predicate.
 */
package render2;

import app.state2.Predicate;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import style.Metrics;

public final class RangeMapper implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Predicate predicate = (Predicate) obj;
        Metrics metrics = (Metrics) obj2;
        return CollectionsKt.arrayListOf(new Object[]{KeyDefs.mapValue(new Metrics.Ratio(metrics.ratio), KeyDefs.WIDTH_KEY, predicate), KeyDefs.mapValue(new Metrics.Count(metrics.count), KeyDefs.HEIGHT_KEY, predicate), KeyDefs.mapValue(new Metrics.Size(metrics.size), KeyDefs.DEPTH_KEY, predicate)});
    }
}
