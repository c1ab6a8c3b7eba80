/*
 * Calls Separator again with the captured long value and modifier whenever it is invoked with a
 * Composer.
 */
package app.cms.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class TimedSeekAction implements Function2 {
    public final Modifier modifier;
    public final long value;

    /**
     * The flags argument is dropped; invoke always passes updateChangedFlags(1).
     */
    public TimedSeekAction(int flags, long value, Modifier modifier) {
        this.modifier = modifier;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        // Separator takes its arguments in the order flags, value, composer, modifier, which
        // differs from this class's field order.
        OfferDetailsKt.Separator(RecomposeScopeImplKt.updateChangedFlags(1), this.value, (Composer) composer, this.modifier);
        return Unit.INSTANCE;
    }
}
