/*
 * Recomposition callback that redraws AlphabetSelector with the title, items, selection callback
 * and modifier captured at construction, and with the composer it is given.
 */
package jalvolor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

public final class TitledListLambda implements Function2 {
    public final List items;
    public final String title;
    public final Function1 onItemSelected;
    public final Modifier modifier;

    /**
     * The changed argument is not stored. Invoke ignores changedArg too and always forwards a
     * fixed 1 through updateChangedFlags.
     */
    public TitledListLambda(int changed, String title, List items, Function1 onItemSelected, Modifier modifier) {
        this.items = items;
        this.title = title;
        this.onItemSelected = onItemSelected;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The arguments follow AlphabetSelector's order: the flags first, then title, items,
        // composer, callback and modifier.
        AlphabetSelectorKt.AlphabetSelector(RecomposeScopeImplKt.updateChangedFlags(1), this.title, this.items, (Composer) composerArg, this.onItemSelected, this.modifier);
        return Unit.INSTANCE;
    }
}
