/*
 * Ignores the first argument and returns the value of the second, cast to style.Holder.
 */
package render2;

import kotlin.jvm.functions.Function2;
import style.Holder;

public final class FieldExtractorB implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((Holder) obj2).value;
    }
}
