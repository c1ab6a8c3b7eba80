/*
 * Re-runs ActionRow.show with the captured callback and the Composer taken from the first
 * argument. The second argument is only turned into an int and dropped. The captured flags reach
 * RecomposeScopeImplKt.updateChangedFlags with bit 0x1 set, so 2 arrives as 3.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ActionInvoker implements Function2 {
    public final Function0 onAction;
    public final int flags;

    public ActionInvoker(final int flags, final Function0 onAction) {
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        ActionRow.show(this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
