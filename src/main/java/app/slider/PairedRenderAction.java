/*
 * Replays LabeledRows.labeledRow with a captured content lambda, leading and trailing slots, text
 * style, and container and content colors whenever Compose calls invoke with a Composer.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class PairedRenderAction implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final kotlin.jvm.functions.Function2 leading;
    public final kotlin.jvm.functions.Function2 trailing;
    public final render2.TextStyle textStyle;
    /**
     * Packed color value; this long and contentColor are forwarded without being unpacked.
     */
    public final long containerColor;
    public final long contentColor;

    public PairedRenderAction(androidx.compose.runtime.internal.ComposableLambdaImpl content, kotlin.jvm.functions.Function2 leading, kotlin.jvm.functions.Function2 trailing,
            render2.TextStyle textStyle, long containerColor, long contentColor, int changed) {
        this.content = content;
        this.leading = leading;
        this.trailing = trailing;
        this.textStyle = textStyle;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are the constant 1 passed through updateChangedFlags, so only bit 0 is set on
        // every replay.
        LabeledRows.labeledRow(this.content, this.leading, this.trailing, this.textStyle, this.containerColor, this.contentColor, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
