/*
 * Stores each LayoutCoordinates it receives into the captured MutableState, replacing the previous
 * value so readers of that state see the latest layout.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class StateValueSetter implements kotlin.jvm.functions.Function1 {
    public final MutableState state;

    public StateValueSetter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object coordinates) {
        this.state.setValue((androidx.compose.ui.layout.LayoutCoordinates) coordinates);
        return Unit.INSTANCE;
    }
}
