/*
 * Defers FavouriteItemsKt.itemDetails, holding four strings and a Modifier and passing them in
 * constructor order when invoke is called with a Composer.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TitledHintAction implements Function2 {
    /**
     * The four strings go to itemDetails by position as title, subtitle, hint and label. Because
     * all are String, swapping two at a call site still compiles and swaps them at itemDetails.
     */
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String label;
    public final Modifier source;

    public TitledHintAction(
            final String title,
            final String subtitle,
            final String hint,
            final String label,
            final Modifier source,
            final int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.label = label;
        this.source = source;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        // A first argument that is not a Composer throws ClassCastException here, before
        // itemDetails runs.
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // The changed value is not used. itemDetails always receives RecomposeScopeImplKt.updateChangedFlags(1).
        FavouriteItemsKt.itemDetails(this.title, this.subtitle, this.hint, this.label, this.source, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
