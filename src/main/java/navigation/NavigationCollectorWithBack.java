/*
 * Captures the inputs of NavigationComposablesKt.NavigationHandlerEffect: a NavigationState, an
 * enabled flag, enter and exit callbacks, a handled flag, back and forward callbacks, and changed
 * flags. It calls that function again with them whenever it is invoked with a Composer.
 */
package navigation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class NavigationCollectorWithBack implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;
    public final boolean $handled;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final kotlin.jvm.functions.Function0 $onEnter;
    public final kotlin.jvm.functions.Function0 $onExit;
    public final kotlin.jvm.functions.Function0 $onForward;
    public final int $state;
    public final NavigationState $stateHolder;

    public NavigationCollectorWithBack(NavigationState stateHolder, boolean enabled, kotlin.jvm.functions.Function0 onEnter, kotlin.jvm.functions.Function0 onExit, boolean handled, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onForward, int state) {
        this.$stateHolder = stateHolder;
        this.$enabled = enabled;
        this.$onEnter = onEnter;
        this.$onExit = onExit;
        this.$handled = handled;
        this.$onBack = onBack;
        this.$onForward = onForward;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a androidx.compose.runtime.Composer and p2 a Number, or the casts throw.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // Only $state is transformed: 1 is ORed into it before updateChangedFlags (for example, 8
        // becomes 9), while all other values pass through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$state | 1);
        // The argument order matches the constructor, with the Composer and flags last.
        NavigationComposablesKt.NavigationHandlerEffect(this.$stateHolder, this.$enabled, this.$onEnter, this.$onExit, this.$handled, this.$onBack, this.$onForward, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
