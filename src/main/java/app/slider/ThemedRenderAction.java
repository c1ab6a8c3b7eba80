/*
 * Captures every argument of one RangeSliders.rangeSlider call and replays it with the Composer
 * given to invoke. The captured arguments are the modifier, the state, the enabled flag, separate
 * start and end interaction sources, and the two thumb lambdas and the track lambda.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ThemedRenderAction implements kotlin.jvm.functions.Function2 {
    public final ui.Modifier modifier;
    public final RangeSliderState state;
    public final boolean enabled;
    public final interaction.MutableInteractionSource startInteractionSource;
    public final interaction.MutableInteractionSource endInteractionSource;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl startThumb;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl endThumb;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl track;
    /**
     * Changed mask of the original call; invoke sets bit 0 before forwarding it.
     */
    public final int changed;

    public ThemedRenderAction(ui.Modifier modifier, RangeSliderState state, boolean enabled,
            interaction.MutableInteractionSource startInteractionSource, interaction.MutableInteractionSource endInteractionSource,
            androidx.compose.runtime.internal.ComposableLambdaImpl startThumb, androidx.compose.runtime.internal.ComposableLambdaImpl endThumb, androidx.compose.runtime.internal.ComposableLambdaImpl track,
            int changed) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.startInteractionSource = startInteractionSource;
        this.endInteractionSource = endInteractionSource;
        this.startThumb = startThumb;
        this.endThumb = endThumb;
        this.track = track;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The thumb and track lambdas share a type, and so do the two interaction sources. Their
        // positional order must match rangeSlider's parameters, because a swap still compiles but
        // puts each value in the wrong slot.
        RangeSliders.rangeSlider(this.modifier, this.state, this.enabled, this.startInteractionSource, this.endInteractionSource, this.startThumb, this.endThumb, this.track, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
