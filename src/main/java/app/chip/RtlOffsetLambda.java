/*
 * Maps an Integer offset by layout direction: with Rtl, 12 becomes -12; with any other direction,
 * 12 stays 12.
 */
package app.chip;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.LayoutDirection;

// Negates the provided pixel offset for RTL layouts.
public final class RtlOffsetLambda implements Function1 {

    public final LayoutDirection layoutDirection;

    public RtlOffsetLambda(LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final Object invoke(Object intParam) {
        int offset = (Integer) intParam;
        // The result is autoboxed back to Integer; negating Integer.MIN_VALUE overflows and
        // returns the same value.
        return (layoutDirection == LayoutDirection.Rtl) ? -offset : offset;
    }
}
