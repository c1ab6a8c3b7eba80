/*
 * Repeats a divider call for the captured modifier each time it is invoked with a Composer.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls InfoSection.divider with the captured modifier. The changed value always comes from
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class SingleModifierWrapper implements Function2 {
    /**
     * The only captured state, so every replay draws the divider with the same modifier.
     */
    public final Modifier modifier;

    public SingleModifierWrapper(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // A fixed 0 follows the changed value as the last argument.
        InfoSection.divider(this.modifier, (Composer) composerArg, changed, 0);
        return Unit.INSTANCE;
    }
}
