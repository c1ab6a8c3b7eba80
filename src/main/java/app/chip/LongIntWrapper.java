package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls ShimmerBox. changed, with its low bit set, feeds the changed value, and defaults is passed as
 * the final argument.
 */
public final class LongIntWrapper implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    public LongIntWrapper(Modifier modifier, long color, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ShimmerPlaceholder.ShimmerBox(this.modifier, this.color,
                (Composer) composerArg, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
