/*
 * Defers FavouriteItemsKt.legalWarningText, storing a title, two booleans, a Function0, a
 * Function1 and a Modifier. When invoke is called with a Composer, it forwards them in that order.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TitledToggleAction implements Function2 {
    public final String title;
    /**
     * enabled and showClose are both boolean, so a call site that swaps them still compiles and
     * swaps them at legalWarningText.
     */
    public final boolean enabled;
    public final boolean showClose;
    public final Function0 action;
    public final Function1 onClick;
    public final Modifier source;

    public TitledToggleAction(
            final String title,
            boolean enabled,
            boolean showClose,
            final Function0 action,
            final Function1 onClick,
            final Modifier source,
            final int flags) {
        this.title = title;
        this.enabled = enabled;
        this.showClose = showClose;
        this.action = action;
        this.onClick = onClick;
        this.source = source;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // The flag word is the fixed constant 27649 passed through updateChangedFlags. Neither the
        // constructor's int nor the incoming changed value affects it.
        FavouriteItemsKt.legalWarningText(this.title, this.enabled, this.showClose, this.action, this.onClick, this.source, composer, RecomposeScopeImplKt.updateChangedFlags(27649));
        return Unit.INSTANCE;
    }
}
