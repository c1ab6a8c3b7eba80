/*
 * Wraps a composable lambda so that, when the composer does not skip, it is called with the
 * captured Function0 as its argument and a changed value of 0.
 */
package app.chip;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Invokes the captured content lambda with the captured action.
public final class IndexedInvokeLambda implements Function2 {

    public final ComposableLambdaImpl renderer;
    public final Function0 action;

    public IndexedInvokeLambda(ComposableLambdaImpl renderer, Function0 action) {
        this.renderer = renderer;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        int bits = (Integer) intParam;
        // With the low changed bits equal to 2 the composer may skip, and then renderer is not
        // called at all.
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            renderer.invoke(action, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
