/*
 * Stores a Favourite, an action, a Modifier and flags so that
 * FavouriteItemsKt.favouriteItemActions can run later through Function2.invoke. Calling invoke
 * casts the first argument to Composer and forwards the stored values in constructor order.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import melvavex.models.Favourite;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class HostedActionInvoker implements Function2 {
    public final Favourite host;
    public final Function0 action;
    public final Modifier source;
    public final int flags;

    public HostedActionInvoker(
            final Favourite host, final Function0 action, final Modifier source, final int flags) {
        this.host = host;
        this.action = action;
        this.source = source;
        this.flags = flags;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // Bit 0 of flags is set before updateChangedFlags, so flags 0 forwards 1 and flags 8
        // forwards 9. The incoming changed value plays no part.
        FavouriteItemsKt.favouriteItemActions(this.host, this.action, this.source, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
