/*
 * Repeats a ChipRow call with a resource id and a composable lambda each time it is invoked with a
 * Composer.
 */
package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Calls ChipRow with resId first, then the ComposableLambdaImpl held in modifier.
 */
public final class ResourceContentWrapper implements Function2 {
    public final int resId;
    public final ComposableLambdaImpl modifier;
    public final int flags;

    public ResourceContentWrapper(int id, ComposableLambdaImpl modifier, int flags) {
        this.resId = id;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flags with its low bit set feeds updateChangedFlags, so 6 becomes 7. invoke's second
        // argument does not contribute.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ChipComponents.ChipRow(resId, this.modifier, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
