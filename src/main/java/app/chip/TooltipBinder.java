/*
 * Captures one ChipGroup call and repeats it each time it is invoked with a Composer. The call
 * takes a modifier, an int text value, a ThemeSpec, a horizontal alignment, a horizontal
 * arrangement and a composable lambda.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import foundation.Arrangement;
import foundation.ThemeSpec;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class TooltipBinder implements Function2 {
    public final Modifier modifier;
    public final int text;
    public final ThemeSpec tooltipState;
    public final Alignment.Horizontal colors;
    public final Arrangement.Horizontal typography;
    public final ComposableLambdaImpl shape;
    public final int flags;
    public final int changedBits;

    /**
     * The parameter names differ from the fields: spacing is stored as tooltipState, color as
     * colors, style as typography, content as shape, red as flags and blue as changedBits.
     */
    public TooltipBinder(Modifier modifier, int text, ThemeSpec spacing, Alignment.Horizontal color,
                         Arrangement.Horizontal style, ComposableLambdaImpl content, int red, int blue) {
        this.modifier = modifier;
        this.text = text;
        this.tooltipState = spacing;
        this.colors = color;
        this.typography = style;
        this.shape = content;
        this.flags = red;
        this.changedBits = blue;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // flags gets its low bit set before RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5. changedBits is passed as is.
        int changedInt = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // ChipGroup receives the fields in constructor order, followed by the composer, the
        // derived changed value and changedBits.
        ChipGroupComposables.ChipGroup(this.modifier, this.text, this.tooltipState, this.colors,
                this.typography, this.shape, (Composer) composer, changedInt, this.changedBits);
        return Unit.INSTANCE;
    }
}
