package app.chip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Passes action into state on every execution without remembering it.
 */
public final class ToggleContentWrapper implements Function2 {
    public final ComposableLambdaImpl state;
    public final Function0 action;

    public ToggleContentWrapper(ComposableLambdaImpl composableLambda, Function0 function0) {
        this.state = composableLambda;
        this.action = function0;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // A second argument of 2 skips the group, and 3 runs state.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            this.state.invoke(this.action, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
