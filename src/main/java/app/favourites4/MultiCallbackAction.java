/*
 * Defers FavouritesScreenKt.render by storing a Modifier, an item list, four Function1 callbacks,
 * a FavouritesState and two booleans. invoke casts its first argument to Composer and forwards the
 * stored values in constructor order, with onD placed after the state and both booleans last
 * before the composer.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import favourites.FavouritesState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class MultiCallbackAction implements Function2 {
    public final Modifier source;
    /**
     * The list reference is kept as given and handed to render as is.
     */
    public final List items;
    public final Function1 onA;
    public final Function1 onB;
    public final Function1 onC;
    public final FavouritesState state;
    public final Function1 onD;
    public final boolean enabled;
    public final boolean expanded;

    public MultiCallbackAction(
            final Modifier source,
            final List items,
            final Function1 onA,
            final Function1 onB,
            final Function1 onC,
            final FavouritesState state,
            final Function1 onD,
            boolean enabled,
            boolean expanded,
            final int flags) {
        this.source = source;
        this.items = items;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.state = state;
        this.onD = onD;
        this.enabled = enabled;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // The forwarded flag word is the fixed constant 12582913 passed through
        // updateChangedFlags. Neither the constructor's int nor the incoming changed value affects
        // it.
        FavouritesScreenKt.render(this.source, this.items, this.onA, this.onB, this.onC, this.state, this.onD, this.enabled, this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(12582913));
        return Unit.INSTANCE;
    }
}
