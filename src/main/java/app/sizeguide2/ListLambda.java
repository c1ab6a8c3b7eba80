/*
 * Re-invokes SizeSwitches with the captured switch list and action as a composer callback. The
 * change flags are derived from the captured flags and not from the change value passed in, which
 * only has to unbox as an Integer.
 */
package app.sizeguide2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final List items;
    public final Function1 action;
    public final int flags;

    public ListLambda(int flags, List items, Function1 action) {
        this.items = items;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int changed;
        ((Integer)changedValue).intValue();
        // Bit 1 is always set on top of flags, so flags 4 gives RecomposeScopeImplKt.updateChangedFlags(5).
        changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SizeSwitchesKt.SizeSwitches(this.items, this.action, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
