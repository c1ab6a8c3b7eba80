/*
 * Negates a Number's int value, so 2.7 gives -2 and Integer.MIN_VALUE maps to itself.
 */
package app.chip;

import kotlin.jvm.functions.Function1;

public final class NegateFunction implements Function1 {
    @Override
    public final Object invoke(Object number) {
        return Integer.valueOf(-((Number) number).intValue());
    }
}
