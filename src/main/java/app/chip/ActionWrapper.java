package app.chip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Hands state a remembered RunAction around action, so the same instance is passed for as long as
 * action stays the same.
 */
public final class ActionWrapper implements Function2 {
    public final ComposableLambdaImpl state;
    public final Function0 action;

    public ActionWrapper(ComposableLambdaImpl composableLambda, Function0 function0) {
        this.state = composableLambda;
        this.action = function0;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (
                composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Function0 function0 = this.action;
            // This call is evaluated before and outside the condition. It therefore runs on every
            // execution, whatever the cached slot holds.
            boolean isChanged = composer.changed(function0);
            Object cached = composer.rememberedValue();
            // Reuse the remembered wrapper unless the action changed
            if (isChanged || cached == Composer.Companion.getEmpty()) {
                cached = new RunAction(function0);
                composer.updateRememberedValue(cached);
            }
            this.state.invoke((Function0) cached, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
