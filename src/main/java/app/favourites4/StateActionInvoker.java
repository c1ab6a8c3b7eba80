/*
 * Defers FavouritesEmptyStateKt.FavouritesEmptyState with a stored action, FavouritesState and
 * enabled flag, rendering it when invoke receives a Composer.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import favourites.FavouritesState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class StateActionInvoker implements Function2 {
    public final Function0 action;
    public final FavouritesState state;
    public final boolean enabled;

    public StateActionInvoker(
            final Function0 action, final FavouritesState state, boolean enabled, final int flags) {
        this.action = action;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // The flag word is the fixed constant 385 passed through updateChangedFlags. Neither the
        // constructor's int nor the incoming changed value influences what the empty state
        // receives.
        FavouritesEmptyStateKt.FavouritesEmptyState(this.action, this.state, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
