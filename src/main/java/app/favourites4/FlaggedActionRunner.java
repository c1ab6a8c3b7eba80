/*
 * Defers a call to FavouritesEmptyStateKt.SignInAndRegisterButtons. The constructor stores the
 * action and flags, and invoke casts its first argument to Composer and passes the action on with
 * the adjusted flags.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FlaggedActionRunner implements Function2 {
    public final Function0 action;
    public final int flags;

    public FlaggedActionRunner(
            final int flags, final Function0 action) {
        this.action = action;
        this.flags = flags;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // Bit 0 is set before updateChangedFlags: flags 6 becomes 7, and flags 7 stays 7.
        FavouritesEmptyStateKt.SignInAndRegisterButtons(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
