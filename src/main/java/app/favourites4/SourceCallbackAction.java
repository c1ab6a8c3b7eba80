/*
 * Defers FavouriteWarningKt.showFavouriteWarning, keeping a Modifier, a FavouriteWarningType and
 * an enabled flag until invoke is called with a Composer.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SourceCallbackAction implements Function2 {
    public final Modifier source;
    public final FavouriteWarningType callback;
    public final boolean enabled;

    public SourceCallbackAction(
            final Modifier source, final FavouriteWarningType callback, boolean enabled, final int flags) {
        this.source = source;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // The warning always receives updateChangedFlags(1), whatever the constructor's int or the
        // incoming changed value. A first argument that is not a Composer fails the cast before
        // this call.
        FavouriteWarningKt.showFavouriteWarning(this.source, this.callback, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
