package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class FloatOrInvokeLambda implements Function0 {

    public final int utils;
    public final Object guideline;

    public FloatOrInvokeLambda(Object obj, int i) {
        this.utils = i;
        this.guideline = obj;
    }

    @Override
    public final Object invoke() {
        // Mode 0 reads a MutableState holding a Number and returns it as a Float; any other mode
        // runs a Function0 and returns Unit.
        switch (utils) {
            case 0 -> {
                return Float.valueOf(((Number) ((MutableState) guideline).getValue()).floatValue());
            }
            default -> {
                ((Function0) guideline).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
