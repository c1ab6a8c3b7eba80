/*
 * Ignores the first argument and returns the value of the second, cast to Metrics.Count.
 */
package render2;

import kotlin.jvm.functions.Function2;
import style.Metrics;

public final class ExtractorA implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((Metrics.Count) obj2).value;
    }
}
