package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls ShimmerBox. first, with its low bit set, feeds the changed value, and second is passed as
 * the final argument.
 */
public final class LongIntWrapper implements Function2 {
    public final Modifier modifier;
    public final long id;
    public final int first;
    public final int second;

    public LongIntWrapper(Modifier modifier, long j, int i, int flags) {
        this.modifier = modifier;
        this.id = j;
        this.first = i;
        this.second = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(first | 1);
        ShimmerPlaceholder.ShimmerBox(this.modifier, this.id,
                (Composer) obj, changed, this.second);
        return Unit.INSTANCE;
    }
}
