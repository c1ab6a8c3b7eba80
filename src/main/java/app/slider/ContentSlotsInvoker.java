/*
 * Captures the arguments of one SlotsRenderer.render call and replays it with the Composer passed
 * to invoke. The three Function2 slots (title, text, actions) and the four long colors travel
 * unchanged. The file imports two types named Shape: colors uses the Compose graphics Shape, and
 * shape uses app.layout2.Shape. Every field is final, so each invocation passes the same
 * references and values apart from the Composer.
 */
package app.slider;

import app.layout2.Shape;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ContentSlotsInvoker implements Function2 {
    public final Function0 onClick;
    public final ComposableLambdaImpl style;
    public final Modifier modifier;
    public final Function2 titleContent;
    public final Function2 textContent;
    public final Function2 actionsContent;
    /**
     * The type is written out in full because the simple name Shape already refers to
     * app.layout2.Shape here. Dropping the qualifier would change this field's type.
     */
    public final androidx.compose.ui.graphics.Shape colors;
    public final long containerColor;
    public final long disabledColor;
    public final long borderColor;
    /**
     * containerColor, disabledColor, borderColor and disabledBorderColor are four adjacent longs,
     * so a swapped constructor argument compiles without error.
     */
    public final long disabledBorderColor;
    public final float elevation;
    public final Shape shape;
    /**
     * In invoke this value is used only as input to RecomposeScopeImplKt.updateChangedFlags, after
     * bit 0x1 is set. For example, 4 goes in as 5.
     */
    public final int minLines;
    public final int maxLines;
    /**
     * Reaches render as its last argument, exactly as stored.
     */
    public final int tonalElevation;

    /**
     * The parameters follow the field order, and invoke passes them to render in that same order.
     */
    public ContentSlotsInvoker(final Function0 onClick, final ComposableLambdaImpl style, final Modifier modifier, final Function2 titleContent, final Function2 textContent, final Function2 actionsContent, final androidx.compose.ui.graphics.Shape colors, final long containerColor, final long disabledColor, final long borderColor, final long disabledBorderColor, final float elevation, final Shape shape, final int minLines, final int maxLines, final int tonalElevation) {
        this.onClick = onClick;
        this.style = style;
        this.modifier = modifier;
        this.titleContent = titleContent;
        this.textContent = textContent;
        this.actionsContent = actionsContent;
        this.colors = colors;
        this.containerColor = containerColor;
        this.disabledColor = disabledColor;
        this.borderColor = borderColor;
        this.disabledBorderColor = disabledBorderColor;
        this.elevation = elevation;
        this.shape = shape;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.tonalElevation = tonalElevation;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Only minLines gets bit 0x1 set before RecomposeScopeImplKt.updateChangedFlags. maxLines goes through RecomposeScopeImplKt.updateChangedFlags unchanged,
        // and tonalElevation is passed as is. Keep these three in this order, because render takes
        // them by position after the Composer.
        SlotsRenderer.render(this.onClick, this.style, this.modifier, this.titleContent, this.textContent, this.actionsContent, this.colors, this.containerColor, this.disabledColor, this.borderColor, this.disabledBorderColor, this.elevation, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.minLines | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.maxLines), this.tonalElevation);
        return Unit.INSTANCE;
    }
}
