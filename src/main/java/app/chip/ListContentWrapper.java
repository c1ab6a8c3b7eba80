/*
 * Repeats a NumberPad call each time it is invoked with a Composer, passing a changed value fixed
 * at updateChangedFlags(1).
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls NumberPad with the captured modifier and onNumberClick.
 */
public final class ListContentWrapper implements Function2 {
    public final Modifier modifier;
    public final Function1 onNumberClick;

    /**
     * The constructor order differs from the fields and from the NumberPad call: the int comes
     * first, then onNumberClick, then modifier.
     */
    public ListContentWrapper(int changed, Function1 onNumberClick, Modifier modifier) {
        this.modifier = modifier;
        this.onNumberClick = onNumberClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the low bit is set, so every replay gives NumberPad the same changed value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NumberPadComponents.NumberPad(this.modifier, this.onNumberClick,
                (Composer) composerArg, changed);
        return Unit.INSTANCE;
    }
}
