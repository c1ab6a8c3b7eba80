/*
 * A one-argument function that unboxes its Integer argument, then discards it and returns the
 * value fixed at construction.
 */
package app.slider;

import kotlin.jvm.functions.Function1;

public final class IntConstantFunction implements Function1 {
    public final int value;

    public IntConstantFunction(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        ((Integer) input).intValue();
        return Integer.valueOf(this.value);
    }
}
