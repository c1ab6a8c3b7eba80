/*
 * Writes accessibility semantics for the end value of a range slider. It sets a disabled marker
 * when enabled is false, publishes the end value rounded to two decimals as the state description,
 * and adds a setProgress action backed by RangeEndSetter over the captured value range.
 */
package app.slider;

import kotlin.Unit;

public final class ProgressDetailAction implements kotlin.jvm.functions.Function1 {
    public final boolean enabled;
    public final RangeSliderState state;
    public final ranges.ClosedRange valueRange;

    public ProgressDetailAction(boolean enabled, RangeSliderState state, ranges.ClosedRange valueRange) {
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
        String description = String.valueOf(math.MathUtils.roundToInt(state.endState.getFloatValue() * 100) / 100.0f);
        reflect.PropertyRef<Object>[] properties = semantics.Semantics.properties;
        semantics.SemanticsKey stateDescription = semantics.SemanticsKeys.stateDescription;
        reflect.PropertyRef<Object> property = semantics.Semantics.properties[0];
        receiver.set(stateDescription, description);
        // A new setter is made on every semantics pass, bound to the current state and range, so
        // progress requests act on the same slider described above.
        RangeEndSetter action = new RangeEndSetter(this.valueRange, state);
        receiver.set(semantics.SemanticsActions.setProgress, new semantics.AccessibilityAction<>(null, action));
        return Unit.INSTANCE;
    }
}
