/*
 * Sets scale, alpha and translation on the GraphicsLayerScope passed to invoke, then returns Unit.
 * When expanded is false, scale comes from scaleState and alpha from offsetState. When expanded is
 * true, both follow the transition's target Boolean: true gives scale 1.0 and alpha 1.0, and false
 * gives scale 0.8 and alpha 0.0. Translation comes from alphaState on every call, whatever
 * expanded is.
 */
package app.slider;

import animation.AnimationTransition;
import animation.Transition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import graphics.GraphicsLayerScope;
import graphics.Offset;
import runtime.BooleanState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class AlphaScaleApplier implements Function1 {
    public final boolean expanded;
    public final Transition transition;
    public final MutableState alphaState;
    public final State scaleState;
    public final State offsetState;

    public AlphaScaleApplier(final boolean expanded, final Transition transition, final MutableState alphaState, final AnimationTransition.AnimationState scaleState, final AnimationTransition.AnimationState offsetState) {
        this.expanded = expanded;
        this.transition = transition;
        this.alphaState = alphaState;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(final Object o) {
        final BooleanState targetState = this.transition.targetState;
        final GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope)o;
        final boolean expanded = this.expanded;
        final State scaleState = this.scaleState;
        // 0.8 is the scaleY left in place only when expanded is true and the target is false,
        // because neither branch below overwrites it then.
        float floatValue = 0.8f;
        // 1.0 is the alpha kept when expanded is true and the target is true.
        float floatValue2 = 1.0f;
        // When not expanded the animated values are used, otherwise fixed values follow the target state.
        graphicsLayerScope.setScaleX(expanded ^ true ? ((Number)scaleState.getValue()).floatValue() : (((Boolean)targetState.getValue()) ? 1.0f : 0.8f));
        // Repeats the scaleX choice step by step, so both axes scale alike.
        if (this.expanded ^ true) {
            floatValue = ((Number)this.scaleState.getValue()).floatValue();
        }
        else if ((Boolean)targetState.getValue()) {
            floatValue = 1.0f;
        }
        graphicsLayerScope.setScaleY(floatValue);
        if (this.expanded ^ true) {
            floatValue2 = ((Number)this.offsetState.getValue()).floatValue();
        }
        else if (!(Boolean)targetState.getValue()) {
            floatValue2 = 0.0f;
        }
        // With expanded true, a false target gives 0.0 and a true target keeps 1.0.
        graphicsLayerScope.setAlpha(floatValue2);
        // alphaState is read as an Offset here, and any other value throws ClassCastException. Its
        // packedValue is passed on unchanged.
        graphicsLayerScope.setTranslation(((Offset)this.alphaState.getValue()).packedValue);
        return Unit.INSTANCE;
    }
}
