package app.ui.buttons;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Empty composable content: only skips to the group end when the composer does not execute it
public final class ConditionalSkipLambda implements Function2 {
    /**
     * Both paths return Unit. skipToGroupEnd runs only when shouldExecute is false. For example,
     * changed 2 passes (0, false).
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedValue = (Integer) changed;
        if (!composer2.shouldExecute((changedValue & 3) != 2, changedValue & 1)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
