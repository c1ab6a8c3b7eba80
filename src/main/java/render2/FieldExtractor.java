/*
 * Ignores the first argument and returns the bag of the second, cast to WelraZoBagAgent.
 */
package render2;

import kotlin.jvm.functions.Function2;

public final class FieldExtractor implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WelraZoBagAgent) obj2).bag;
    }
}
