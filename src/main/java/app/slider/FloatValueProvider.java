package app.slider;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Supplier that reads the stored MutableState on every call. It expects the value to be a Number
 * and returns it converted to a float.
 */
public final class FloatValueProvider implements Function0 {

    public final MutableState number;

    public FloatValueProvider(MutableState derivedState) {
        this.number = derivedState;
    }

    @Override
    public final Object invoke() {
        return ((Number) number.getValue()).floatValue();
    }
}
