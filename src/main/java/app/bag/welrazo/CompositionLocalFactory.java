/*
 * Builds initial values chosen by kind: an empty field-value container, a failure for a missing
 * lifecycle owner local, or the default slider palette.
 */
package app.bag.welrazo;

import app.slider.SliderPalette;
import app.slider.SliderTokens;

import kotlin.jvm.functions.Function0;

import stateflow.StateContainer;

public final class CompositionLocalFactory implements Function0 {
    public final int kind;

    public CompositionLocalFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call returns a new container that starts as the empty field value.
                return new StateContainer<>(FieldValue.Empty.INSTANCE);
            case 1:
                // Kind 1 never returns a value; invoking it always throws.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            default:
                // The eight tokens fill the palette in this order: thumb, then enabled tracks and
                // ticks, then disabled colors.
                return new SliderPalette(SliderTokens.thumb, SliderTokens.activeTrack, SliderTokens.activeTick, SliderTokens.inactiveTrack, SliderTokens.inactiveTick, SliderTokens.disabledThumb, SliderTokens.disabledActiveTrack, SliderTokens.disabledInactiveTrack);
        }
    }
}
