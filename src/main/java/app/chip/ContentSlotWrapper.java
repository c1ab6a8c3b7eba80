/*
 * Repeats a ChipButton call with the captured modifier, layout spec, button state and chip content
 * each time it is invoked with a Composer.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import layout.LayoutSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentSlotWrapper implements Function2 {
    public final Modifier modifier;
    public final LayoutSpec state;
    public final ButtonState callbacks;
    public final ChipContent theme;

    public ContentSlotWrapper(Modifier modifier, LayoutSpec state, ButtonState callbacks, ChipContent theme, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.callbacks = callbacks;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The changed value is fixed at updateChangedFlags(1), with only the low bit set. It is
        // not taken from invoke's second argument, so every replay hands ChipButton the same
        // value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChipButtonComposables.ChipButton(this.modifier, this.state, this.callbacks, this.theme, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
