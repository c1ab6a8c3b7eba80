/*
 * Stores a label and a click action and repeats an ActionButton call with them on each invoke with
 * a Composer.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Calls NumberPadComponents.ActionButton with the captured label text and onClick.
 */
public final class StringActionWrapper implements Function2 {
    public final String text;
    public final Function0 onClick;

    public StringActionWrapper(String text, Function0 onClick, int changed) {
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fixed at updateChangedFlags(1), the low bit only, instead of coming from invoke's second
        // argument. Every replay passes the same value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NumberPadComponents.ActionButton(
                this.text, this.onClick, (Composer) composerArg, changed);
        return Unit.INSTANCE;
    }
}
