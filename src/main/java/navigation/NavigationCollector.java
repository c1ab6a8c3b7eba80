/*
 * Re-runs NavigationComposablesKt.NavigationHandler whenever it is invoked with a Composer,
 * passing a captured NavigationState, enabled flag, and enter and exit callbacks, so the handler
 * sees the same inputs each time. The changed flags captured at construction are turned into fresh
 * flags on every call.
 */
package navigation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class NavigationCollector implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;
    public final kotlin.jvm.functions.Function0 $onEnter;
    public final kotlin.jvm.functions.Function0 $onExit;
    public final NavigationState $stateHolder;
    public final int $$changed;

    public NavigationCollector(NavigationState stateHolder, boolean enabled, kotlin.jvm.functions.Function0 onEnter, kotlin.jvm.functions.Function0 onExit, int changed) {
        this.$stateHolder = stateHolder;
        this.$enabled = enabled;
        this.$onEnter = onEnter;
        this.$onExit = onExit;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a androidx.compose.runtime.Composer and p2 a Number, or the casts throw ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // Flags are built from the captured changed flags combined with 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The Composer and recomputed flags are appended after the four captured values, and Unit
        // is returned.
        NavigationComposablesKt.NavigationHandler(this.$stateHolder, this.$enabled, this.$onEnter, this.$onExit, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
