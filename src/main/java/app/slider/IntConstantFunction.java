package app.slider;

import kotlin.jvm.functions.Function1;

public final class IntConstantFunction implements Function1 {
    public final int value;

    public IntConstantFunction(int i) {
        this.value = i;
    }

    /**
     * Returns the stored int whatever the input. The cast still rejects non-Integer arguments.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        return Integer.valueOf(this.value);
    }
}
