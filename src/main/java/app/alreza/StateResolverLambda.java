/*
 * Supplier chosen by kind. Kind 0 runs a captured Function0, kind 1 works out a target value for a
 * SliderState, kind 2 flips a Boolean MutableState, and other kinds return the NavController's
 * current entry.
 */
package app.alreza;

import app.navigation.types.NavController;
import kotlin.Unit;
import h3.AnchorPolicy;
import h3.SliderState;
import androidx.compose.runtime.MutableState;
import k3.ObservableState;
import kotlin.jvm.functions.Function0;

public final class StateResolverLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public StateResolverLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((Function0) captured).invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SliderState state = (SliderState) captured;
                    ObservableState pendingState = state.pendingState;
                    ObservableState valueState = state.valueState;
                    Object value = pendingState.getValue();
                    // A pending value wins outright. Only when it is null is the target derived
                    // from the current fraction.
                    if (value == null) {
                        float fraction = state.fractionSource.fraction();
                        // With a NaN fraction, the current value from valueState is returned
                        // unchanged.
                        if (!Float.isNaN(fraction)) {
                            Object value1 = valueState.getValue();
                            AnchorPolicy policy = state.getAnchors();
                            float fractionOfValue = policy.fractionOf(value1);
                            // If the fraction matches the current value's own fraction, or that
                            // fraction is NaN, the current value stands. Otherwise nearestAnchor
                            // is called with true when the fraction lies above the current value's
                            // fraction and false when below. For example, fractionOf 0.2 and
                            // fraction 0.5 call nearestAnchor(0.5, true).
                            if (fractionOfValue != fraction && !Float.isNaN(fractionOfValue)) {
                                if (fractionOfValue < fraction) {
                                    value = policy.nearestAnchor(fraction, true);
                                    if (value != null) {
                                        return value;
                                    }
                                } else {
                                    value = policy.nearestAnchor(fraction, false);
                                    if (value != null) {
                                        return value;
                                    }
                                }
                            }
                            // A null from nearestAnchor falls back to the current value.
                            value = value1;
                        } else {
                            value = valueState.getValue();
                        }
                    }
                    return value;
                }
            case 2:
                {
                    MutableState state = (MutableState) captured;
                    // Unboxing throws NullPointerException if the state holds null.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            default:
                return ((NavController) captured).getCurrentEntry();
        }
    }
}
