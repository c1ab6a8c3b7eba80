package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * Either reads or acts, depending on kind. Kind 0 returns the stored MutableState's numeric value
 * as a Float, and any other kind runs the stored Function0 and returns Unit.
 */
public final class FloatOrInvokeLambda implements Function0 {

    public final int kind;
    public final Object target;

    public FloatOrInvokeLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                // The state's value must be a Number. An Integer 3, for example, comes back as
                // 3.0f.
                return Float.valueOf(((Number) ((MutableState) target).getValue()).floatValue());
            }
            default -> {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
