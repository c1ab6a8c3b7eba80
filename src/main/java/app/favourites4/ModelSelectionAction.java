/*
 * Holds the arguments for FavouriteItemsKt.favouriteItemCard and renders the card when invoke is
 * called with a Composer. The constructor keeps a Modifier, a Favourite, an action, two Function1
 * callbacks, a done action and an enabled flag. invoke casts the first argument to Composer and
 * passes the stored values on in constructor order.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import melvavex.models.Favourite;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModelSelectionAction implements Function2 {
    public final Modifier source;
    public final Favourite model;
    public final Function0 action;
    public final Function1 onSelect;
    public final Function1 onCancel;
    public final Function0 onDone;
    public final boolean enabled;

    /**
     * Parameter order matches the order favouriteItemCard receives them in. onSelect and onCancel
     * are both Function1, so swapping them at a call site still compiles and swaps the callbacks
     * the card gets.
     */
    public ModelSelectionAction(
            final Modifier source,
            final Favourite model,
            final Function0 action,
            final Function1 onSelect,
            final Function1 onCancel,
            final Function0 onDone,
            boolean enabled,
            final int flags) {
        this.source = source;
        this.model = model;
        this.action = action;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // The card always receives RecomposeScopeImplKt.updateChangedFlags(1). The constructor's flags and the incoming changed
        // value are not forwarded.
        FavouriteItemsKt.favouriteItemCard(this.source, this.model, this.action, this.onSelect, this.onCancel, this.onDone, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
