/*
 * Holds every argument of one Buttons.rowButton call and replays it when Compose invokes the
 * action with a Composer; the boxed int is unboxed and ignored. It follows the same
 * capture-and-forward shape as the elevated-button action, except that its content is a Function3.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class FlaggedRenderAction implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Shape shape;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final foundation.BorderStroke border;
    public final layout.PaddingValues contentPadding;
    /**
     * Three-argument content lambda, forwarded to rowButton without being called here.
     */
    public final kotlin.jvm.functions.Function3 content;
    public final int changed;
    public final int defaults;

    public FlaggedRenderAction(kotlin.jvm.functions.Function0 onClick, ui.Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape,
            ButtonColors colors, ButtonElevation elevation, foundation.BorderStroke border, layout.PaddingValues contentPadding,
            kotlin.jvm.functions.Function3 content, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into the captured mask before conversion. defaults is passed unchanged, so
        // the same parameters fall back to defaults on each replay.
        Buttons.rowButton(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
