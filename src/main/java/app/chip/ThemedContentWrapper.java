/*
 * Holds a button state, text content, minimum width, draw-behind callback and paragraph style for
 * one ChipButton call. It repeats that call each time it is invoked with a Composer.
 */
package app.chip;

import app.theme.ParagraphTheme;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls ChipButtonKt.ChipButton with the captured values.
 */
public final class ThemedContentWrapper implements Function2 {
    public final Modifier modifier;
    public final ButtonState chipButtonState;
    public final ChipContent.TextContent content;
    /**
     * A float handed to ChipButton as it stands.
     */
    public final float minWidth;
    /**
     * A one-argument function handed through unchanged.
     */
    public final Function1 onDrawBehind;
    public final ParagraphTheme style;

    public ThemedContentWrapper(Modifier modifier, ButtonState chipButtonState, ChipContent.TextContent content,
                                float minWidth, Function1 onDrawBehind, ParagraphTheme style, int flags) {
        this.modifier = modifier;
        this.chipButtonState = chipButtonState;
        this.content = content;
        this.minWidth = minWidth;
        this.onDrawBehind = onDrawBehind;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed value is fixed at updateChangedFlags(1), the low bit only. It is the same on
        // every replay and does not depend on invoke's second argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChipButtonKt.ChipButton(this.modifier, this.chipButtonState, this.content, this.minWidth,
                this.onDrawBehind, this.style, (Composer) composerArg, changed);
        return Unit.INSTANCE;
    }
}
