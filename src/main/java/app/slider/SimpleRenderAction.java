/*
 * Holds the arguments of one Buttons.plainButton call, which takes no elevation, and replays them
 * with the Composer handed to invoke; the boxed int is unboxed and discarded.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class SimpleRenderAction implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Shape shape;
    public final ButtonColors colors;
    public final foundation.BorderStroke border;
    public final layout.PaddingValues contentPadding;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    /**
     * Changed mask from the original call; plainButton takes no separate defaults mask.
     */
    public final int changed;

    public SimpleRenderAction(kotlin.jvm.functions.Function0 onClick, ui.Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape,
            ButtonColors colors, foundation.BorderStroke border, layout.PaddingValues contentPadding,
            androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed in before updateChangedFlags. The positional order from onClick to content
        // must match plainButton's signature.
        Buttons.plainButton(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.border, this.contentPadding, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
