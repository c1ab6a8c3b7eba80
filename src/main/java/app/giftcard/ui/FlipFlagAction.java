/*
 * Each call reads the state and writes back its negation, so true becomes false; a null value
 * makes the unboxing throw NullPointerException.
 */
package app.giftcard.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/** Flips a boolean state value on each invocation. */
public final class FlipFlagAction implements Function0 {
    public final MutableState flag;

    public FlipFlagAction(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        flag.setValue(!(Boolean) flag.getValue());
        return Unit.INSTANCE;
    }
}
