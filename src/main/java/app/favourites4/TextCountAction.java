/*
 * Defers FavouriteItemsKt.sizeDropdown, storing a count, a text, an action and a Modifier until
 * invoke is called with a Composer.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TextCountAction implements Function2 {
    public final Modifier source;
    public final String text;
    public final Function0 action;
    public final int count;

    /**
     * The constructor puts count first and source last. sizeDropdown takes the adjusted count
     * first, then text, composer, action and source.
     */
    public TextCountAction(
            int count,final String text, final Function0 action, final Modifier source) {
        this.source = source;
        this.text = text;
        this.action = action;
        this.count = count;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // count serves as the flag word: count 2 becomes 3 before updateChangedFlags.
        FavouriteItemsKt.sizeDropdown(RecomposeScopeImplKt.updateChangedFlags(this.count | 1),
                this.text,
                composer,
                this.action,
                this.source);
        return Unit.INSTANCE;
    }
}
