package app.chip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Hands content a remembered RunAction around action, so the same instance is passed for as long as
 * action stays the same.
 */
public final class ActionWrapper implements Function2 {
    public final ComposableLambdaImpl content;
    public final Function0 action;

    public ActionWrapper(ComposableLambdaImpl content, Function0 action) {
        this.content = content;
        this.action = action;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (
                composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // This call is evaluated before and outside the condition. It therefore runs on every
            // execution, whatever the cached slot holds.
            boolean isChanged = composer.changed(action);
            Object cached = composer.rememberedValue();
            // Reuse the remembered wrapper unless the action changed
            if (isChanged || cached == Composer.Companion.getEmpty()) {
                cached = new RunAction(action);
                composer.updateRememberedValue(cached);
            }
            this.content.invoke((Function0) cached, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
