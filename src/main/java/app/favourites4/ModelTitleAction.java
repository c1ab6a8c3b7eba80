/*
 * Defers FavouriteItemsKt.itemImage. The constructor stores a Favourite, a title, a subtitle, a
 * Function1, a Modifier and flags, and invoke casts its first argument to Composer and passes them
 * on in that order.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import melvavex.models.Favourite;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModelTitleAction implements Function2 {
    public final Favourite model;
    public final String title;
    public final String subtitle;
    public final Function1 onSelect;
    public final Modifier source;
    public final int flags;

    public ModelTitleAction(
            final Favourite model,
            final String title,
            final String subtitle,
            final Function1 onSelect,
            final Modifier source,
            final int flags) {
        this.model = model;
        this.title = title;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.source = source;
        this.flags = flags;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // Bit 0 of flags is set before updateChangedFlags, so flags 16 forwards 17 and flags 17
        // forwards 17. The changed value given to invoke plays no part.
        FavouriteItemsKt.itemImage(this.model, this.title, this.subtitle, this.onSelect, this.source, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
