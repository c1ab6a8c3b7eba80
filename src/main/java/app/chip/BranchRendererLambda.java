/*
 * Chooses how a chip is drawn from the runtime type of the captured ChipContent. When the composer
 * executes, text content goes to ChipButtonKt.ChipButton with the label modifier, button state,
 * size, Function1 and theme. Every other content kind gets a modifier built by n3_2 and goes to
 * ChipButtonComposables.ChipButton with the captured shape. The two branches sit in replace groups
 * with different keys, so a change of content kind replaces the emitted group instead of reusing
 * it.
 */
package app.chip;

import app.theme.ParagraphTheme;
import androidx.compose.ui.graphics.Shape;
import h2.n3_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Renders the chip button for text content, otherwise the generic chip layout.
public final class BranchRendererLambda implements Function2 {

    public final ChipContent source;
    public final Modifier label;
    public final ButtonState style;
    public final float size;
    public final Function1 shape;
    public final ParagraphTheme colors;
    public final float width;
    public final Shape modifier;

    public BranchRendererLambda(
            ChipContent source,
            Modifier label,
            ButtonState style,
            float size,
            Function1 shape,
            ParagraphTheme colors,
            float width,
            Shape modifier) {
        this.source = source;
        this.label = label;
        this.style = style;
        this.size = size;
        this.shape = shape;
        this.colors = colors;
        this.width = width;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        int bits = (Integer) intParam;
        // Skipping is possible only when the low two bits of the changed value equal 2; in that
        // case the composer skips to the group end instead of drawing.
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            ChipContent source = this.source;
            if (source instanceof ChipContent.TextContent textContent) {
                composer.startReplaceGroup(764697803);
                ChipButtonKt.ChipButton(
                        label, style, textContent, size, shape, colors, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(765074949);
                Modifier chipModifier;
                // Product images pass both width and size to n3_2.s; every other non-text kind
                // passes only size to n3_2.i.
                if (source instanceof ChipContent.ProductImageContent) {
                    chipModifier = n3_2.s(label, width, size, 0f, 12);
                } else {
                    chipModifier = n3_2.i(label, size, 0f, 2);
                }
                ChipButtonComposables.ChipButton(chipModifier, modifier, style, source, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
