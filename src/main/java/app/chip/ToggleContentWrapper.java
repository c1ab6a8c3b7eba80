package app.chip;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Passes action into content on every execution without remembering it.
 */
public final class ToggleContentWrapper implements Function2 {
    public final ComposableLambdaImpl content;
    public final Function0 action;

    public ToggleContentWrapper(ComposableLambdaImpl content, Function0 action) {
        this.content = content;
        this.action = action;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // A second argument of 2 skips the group, and 3 runs content.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            this.content.invoke(this.action, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
