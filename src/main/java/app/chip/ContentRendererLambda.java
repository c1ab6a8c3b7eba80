/*
 * Replays ChipButtonKt2.ChipButton with a chip's captured layout inputs: label modifier, shape,
 * ChipContent source, ButtonState, width and height floats, an e0_2 value, a Function1, a
 * ParagraphTheme and a click callback. count is the changed word, sent through updateChangedFlags
 * with bit 0 set, and flags goes last as given. The changed value that invoke receives is only
 * cast.
 */
package app.chip;

import app.theme.ParagraphTheme;
import b2.e0_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Forwards rendering to the chip button layout composable.
public final class ContentRendererLambda implements Function2 {

    public final Modifier label;
    public final Shape modifier;
    public final ChipContent source;
    public final ButtonState style;
    /**
     * width and height are both floats and are forwarded in that order; swapping them would
     * compile and draw with the dimensions exchanged.
     */
    public final float width;
    public final float height;
    public final e0_2 shape;
    public final Function1 colors;
    public final ParagraphTheme border;
    public final Function0 onClick;
    /**
     * Forwarded as ChipButton's changed word: a value of 0 reaches updateChangedFlags as 1, and 4
     * as 5.
     */
    public final int count;
    public final int flags;

    public ContentRendererLambda(
            Modifier label,
            Shape modifier,
            ChipContent source,
            ButtonState style,
            float width,
            float height,
            e0_2 shape,
            Function1 colors,
            ParagraphTheme border,
            Function0 onClick,
            int count,
            int flags) {
        this.label = label;
        this.modifier = modifier;
        this.source = source;
        this.style = style;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.onClick = onClick;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        ChipButtonKt2.ChipButton(
                label,
                modifier,
                source,
                style,
                width,
                height,
                shape,
                colors,
                border,
                onClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(count | 1),
                flags);
        return Unit.INSTANCE;
    }
}
