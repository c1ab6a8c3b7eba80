/*
 * Builds accessibility semantics for the start value of a range slider. It marks the node disabled
 * when enabled is false, publishes the start value at two-decimal precision as the state
 * description, and installs a setProgress action handled by a RangeValueSetter.
 */
package app.slider;

import kotlin.Unit;

public final class ProgressDetailActionB implements kotlin.jvm.functions.Function1 {
    public final boolean enabled;
    public final RangeSliderState state;
    public final ranges.ClosedRange valueRange;

    public ProgressDetailActionB(boolean enabled, RangeSliderState state, ranges.ClosedRange valueRange) {
        this.enabled = enabled;
        this.state = state;
        this.valueRange = valueRange;
    }

    @Override
    public final Object invoke(Object obj) {
        semantics.SemanticsReceiver receiver = (semantics.SemanticsReceiver) obj;
        if (!this.enabled) {
            reflect.PropertyRef<Object>[] properties = semantics.Semantics.properties;
            receiver.set(semantics.SemanticsKeys.disabled, Unit.INSTANCE);
        }
        RangeSliderState state = this.state;
        // value rounded to two decimals
        String description = String.valueOf(math.MathUtils.roundToInt(state.startState.getFloatValue() * 100) / 100.0f);
        reflect.PropertyRef<Object>[] properties = semantics.Semantics.properties;
        semantics.SemanticsKey stateDescription = semantics.SemanticsKeys.stateDescription;
        reflect.PropertyRef<Object> property = semantics.Semantics.properties[0];
        receiver.set(stateDescription, description);
        // The setter holds this same state and value range, so a setProgress request acts on the
        // slider whose start value is described above.
        RangeValueSetter action = new RangeValueSetter(0, this.valueRange, state);
        receiver.set(semantics.SemanticsActions.setProgress, new semantics.AccessibilityAction<>(null, action));
        return Unit.INSTANCE;
    }
}
