package app.slider;

import kotlin.Unit;
import runtime.Composer;

/**
 * Captures every argument of rangeSlider so the call can be replayed with a fresh Composer. All
 * fields are final, so each replay uses exactly the values given at construction.
 */
public final class ThemedRenderAction implements kotlin.jvm.functions.Function2 {
    public final ui.Modifier modifier;
    public final RangeSliderState state;
    public final boolean enabled;
    public final interaction.MutableInteractionSource startInteractionSource;
    public final interaction.MutableInteractionSource endInteractionSource;
    public final composition.ComposableLambda startThumb;
    public final composition.ComposableLambda endThumb;
    public final composition.ComposableLambda track;
    public final int changed;

    public ThemedRenderAction(ui.Modifier modifier, RangeSliderState state, boolean enabled,
            interaction.MutableInteractionSource startInteractionSource, interaction.MutableInteractionSource endInteractionSource,
            composition.ComposableLambda startThumb, composition.ComposableLambda endThumb, composition.ComposableLambda track,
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
        // The flags come from the captured changed value with its lowest bit forced on. For
        // example, changed 6 passes 7 to d, and changed 7 stays 7.
        RangeSliders.rangeSlider(this.modifier, this.state, this.enabled, this.startInteractionSource, this.endInteractionSource, this.startThumb, this.endThumb, this.track, composer, com.google.protobuf.r1_2.d(this.changed | 1));
        return Unit.INSTANCE;
    }
}
