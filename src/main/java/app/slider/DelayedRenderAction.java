/*
 * Replays NavigationBars.navigationBar with a captured modifier, container and content colors,
 * window insets and content lambda, using the Composer that Compose hands to invoke.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class DelayedRenderAction implements kotlin.jvm.functions.Function2 {
    public final ui.Modifier modifier;
    /**
     * Packed color value; this long and contentColor are forwarded without being unpacked.
     */
    public final long containerColor;
    public final long contentColor;
    public final layout.WindowInsets windowInsets;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public DelayedRenderAction(ui.Modifier modifier, long containerColor, long contentColor, layout.WindowInsets windowInsets,
            androidx.compose.runtime.internal.ComposableLambdaImpl content, int changed) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.windowInsets = windowInsets;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are the fixed constant 196993 passed through updateChangedFlags on every
        // replay.
        NavigationBars.navigationBar(this.modifier, this.containerColor, this.contentColor, this.windowInsets, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196993));
        return Unit.INSTANCE;
    }
}
