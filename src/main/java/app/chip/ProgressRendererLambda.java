/*
 * Replays AlertSnackbar.showActions with the captured qi_2 value and duration long; flags gets bit
 * 0 set before updateChangedFlags, so 0 becomes 1 and 6 becomes 7. The changed value passed to
 * invoke is unboxed and unused.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.slider.qi_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes the actions row composable with the captured arguments.
public final class ProgressRendererLambda implements Function2 {

    public final qi_2 icon;
    public final long duration;
    public final int flags;

    public ProgressRendererLambda(qi_2 icon, long duration, int flags) {
        this.icon = icon;
        this.duration = duration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).intValue();
        AlertSnackbar.showActions(
                icon,
                duration,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
