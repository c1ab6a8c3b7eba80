package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import melvavex.models.Favourite;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Carries every argument of showSizeSelectorSheet so the sheet can be rendered through a
 * Function2. The two Function1 callbacks share a type, so their order matters.
 */
public final class ListSelectionAction implements Function2 {
    public final Modifier source;
    public final List items;
    public final Favourite.SizeOption handler;
    public final Function0 action;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final boolean enabled;
    public final int sizeFlags;
    public final int mode;

    public ListSelectionAction(
            final Modifier source,
            final List items,
            final Favourite.SizeOption handler,
            final Function0 action,
            final Function1 onSelect,
            final Function1 onDismiss,
            boolean enabled,
            final int sizeFlags,
            int mode) {
        this.source = source;
        this.items = items;
        this.handler = handler;
        this.action = action;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.sizeFlags = sizeFlags;
        this.mode = mode;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // Bit 0 of the forwarded value is always set: sizeFlags 4 becomes 5, and 5 stays 5. Mode
        // is passed separately, after the composer.
        SizeSelectorSheetKt.showSizeSelectorSheet(this.source, this.items, this.handler, this.action, this.onSelect, this.onDismiss, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.sizeFlags | 1), this.mode);
        return Unit.INSTANCE;
    }
}
