/*
 * Runs action at most once per flag. On an invoke that finds flag false, it runs action and then
 * sets flag to true.
 */
package app.chip;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class OnceAction implements Function0 {
    public final Function0 action;
    public final MutableState flag;

    public OnceAction(Function0 function0, MutableState mutableState2) {
        this.action = function0;
        this.flag = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState2 = this.flag;
        // Runs the action only until the flag has been set
        if (!((Boolean) mutableState2.getValue()).booleanValue()) {
            this.action.invoke();
            // The flag is set only after action returns. If action throws, the flag stays false
            // and the next invoke runs action again.
            mutableState2.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
