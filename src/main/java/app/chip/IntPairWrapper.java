/*
 * Repeats an animateCount call for the captured count and modifier each time it is invoked with a
 * Composer.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class IntPairWrapper implements Function2 {
    public final Modifier modifier;
    public final int first;
    public final int second;

    public IntPairWrapper(Modifier modifier, int first, int second) {
        this.modifier = modifier;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Here second is the source of the changed value, not a count. With its low bit set, 4
        // becomes 5 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.second | 1);
        // animateCount takes the count first and the modifier last, after the composer.
        NumberStepperKt.animateCount(this.first, changed,
                (Composer) obj, this.modifier);
        return Unit.INSTANCE;
    }
}
