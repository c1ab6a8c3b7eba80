/*
 * Holds the panel's click action, enabled flag, duration and composable slot, and on each invoke
 * hands them in that order, with the composer, to ConsentScreensKt.contentPanel.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Forwards rendering to the content-panel composable.
public final class ActionRendererLambda implements Function2 {

    public final Function0 action;
    public final boolean enabled;
    public final long duration;
    public final ComposableLambdaImpl shape;

    /**
     * The final int argument is accepted but never stored, so two instances built with different
     * values behave the same.
     */
    public ActionRendererLambda(
            Function0 action, boolean enabled, long duration, ComposableLambdaImpl shape, int intent) {
        this.action = action;
        this.enabled = enabled;
        this.duration = duration;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        // RecomposeScopeImplKt.updateChangedFlags always receives 1; the constructor's last argument has no effect on it.
        ConsentScreensKt.contentPanel(
                action, enabled, duration, shape, composer, RecomposeScopeImplKt.updateChangedFlags(0 + 1));
        // Returns Unit.INSTANCE as the Function2 result; the panel output goes through the
        // composer, not the return value.
        return Unit.INSTANCE;
    }
}
