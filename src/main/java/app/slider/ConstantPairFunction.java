/*
 * A two-argument function that ignores both of its IntSize arguments and returns the ValueProvider
 * given to its constructor on every call.
 */
package app.slider;

import kotlin.jvm.functions.Function2;
import z1.ValueProvider;

public final class ConstantPairFunction implements Function2 {
    public final ValueProvider value;

    public ConstantPairFunction(ValueProvider provider) {
        this.value = provider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts still throw ClassCastException when an argument of another type is passed.
        v5.IntSize first = (v5.IntSize) obj;
        v5.IntSize second = (v5.IntSize) obj2;
        return this.value;
    }
}
