/*
 * Recomposition callback for one alphabet item. It keeps the letter, the selection flag and the
 * click action, and redraws AlphabetItem with them and the given composer.
 */
package jalvolor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class FlagLambda implements Function2 {
    public final boolean selected;
    public final String letter;
    public final Function0 onClick;

    /**
     * The changed argument is not stored. Invoke always forwards a fixed 1 through
     * updateChangedFlags instead.
     */
    public FlagLambda(int changed, String letter, Function0 onClick, boolean selected) {
        this.selected = selected;
        this.letter = letter;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        AlphabetSelectorKt.AlphabetItem(RecomposeScopeImplKt.updateChangedFlags(1), this.letter, (Composer) composerArg, this.onClick, this.selected);
        return Unit.INSTANCE;
    }
}
