package app.chip;

import kotlin.jvm.functions.Function1;
import v5.o_2;

// Negates the provided pixel offset for RTL layouts.
public final class RtlOffsetLambda implements Function1 {

    public final o_2 layoutDirection;

    public RtlOffsetLambda(o_2 layoutDirection) {
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final Object invoke(Object intParam) {
        int offset = (Integer) intParam;
        // Under Rtl, 12 becomes -12; other directions return offset as given. Integer.MIN_VALUE
        // stays unchanged because its negation overflows.
        return (layoutDirection == o_2.Rtl) ? -offset : offset;
    }
}
