package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import melvavex.models.Favourite;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Binds the enabled flag and size option so SizeSelectorSheetKt.SizeRow can be invoked as a
 * Function2.
 */
public final class ToggleListenerAction implements Function2 {
    public final boolean enabled;
    public final Favourite.SizeOption listener;

    public ToggleListenerAction(
            boolean enabled, final Favourite.SizeOption listener, final int flags) {
        this.enabled = enabled;
        this.listener = listener;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // The changed value is discarded. SizeRow always receives RecomposeScopeImplKt.updateChangedFlags(1).
        SizeSelectorSheetKt.SizeRow(this.enabled, this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
