/*
 * Callback picked by variant. Variant 0 sets a boolean MutableState to false, 1 returns a
 * ScrollDriver's position index as a float, 2 closes a DebugConsoleViewModel, and any other value
 * runs target as a Function0.
 */
package app.alreza;

import kotlin.Unit;
import app.debugconsole.DebugConsoleViewModel;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import scroll.ScrollDriver;

public final class ResetLambda implements Function0 {
    public final int variant;
    public final Object target;

    public ResetLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // The int index is widened to float, so index 3 becomes 3.0f.
                return (float) ((ScrollDriver) this.target).position.index.getIntValue();
            case 2:
                ((DebugConsoleViewModel) this.target).close();
                return Unit.INSTANCE;
            default:
                {
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
