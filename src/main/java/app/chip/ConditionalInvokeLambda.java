/*
 * Gates a Function0 behind the captured intent: any non-zero value, such as 1 or -1, turns invoke
 * into a no-op that still returns Unit.INSTANCE, and the action is never called.
 */
package app.chip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the wrapped action when the captured intent is 0.
public final class ConditionalInvokeLambda implements Function0 {

    public final int intent;
    public final Function0 action;

    public ConditionalInvokeLambda(int intent, Function0 action) {
        this.intent = intent;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (intent == 0) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
