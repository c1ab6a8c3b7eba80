/*
 * Captures the arguments for FavouriteItemsKt.addToBagButton so the button can be rendered later
 * by calling invoke with a Composer and a changed value. invoke forwards enabled, action and
 * source in that order, then the composer and the stored flags passed through updateChangedFlags.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Constructor takes flags first and enabled last.
 */
public final class FlaggedActionInvoker implements Function2 {
    public final boolean enabled;
    public final Function0 action;
    public final Modifier source;
    public final int flags;

    public FlaggedActionInvoker(
            final int flags, final Function0 action, final Modifier source, boolean enabled) {
        this.enabled = enabled;
        this.action = action;
        this.source = source;
        this.flags = flags;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        // A first argument that is not a Composer throws ClassCastException here, before
        // addToBagButton runs.
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // Bit 0 is always set: flags 0 forwards 1.
        FavouriteItemsKt.addToBagButton(this.enabled, this.action, this.source, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
