/*
 * Repeats a showNumberStepper call with the captured modifier, three ints and callback each time
 * it is invoked with a Composer.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class IntContentWrapper implements Function2 {
    public final Modifier modifier;
    public final int first;
    public final int second;
    public final int third;
    public final Function1 callback;

    public IntContentWrapper(Modifier modifier, int i, int i2, int i3,
                             Function1 function1, int flags) {
        this.modifier = modifier;
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The changed value is fixed at updateChangedFlags(7). 7 is binary 111, and its lowest bit
        // is the one the shouldExecute checks in this package read as changed & 1. Every replay
        // passes the same value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        NumberStepperKt.showNumberStepper(this.modifier, this.first, this.second, this.third,
                this.callback, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
