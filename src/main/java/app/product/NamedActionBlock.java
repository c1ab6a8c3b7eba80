/*
 * Replays ReviewsSheetKt.ReviewsSheetHeader with a stored name and action when invoked as a
 * (Composer, changed) lambda.
 */
package app.product;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

// Composable block delegating to ReviewsSheetKt.ReviewsSheetHeader
public final class NamedActionBlock implements Function2 {
    public final String name;
    public final Function0 action;
    public final int flags;

    public NamedActionBlock(String name, Function0 action, int flags) {
        this.name = name;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        // Adds bit 0 to the stored flags before adjustment: flags 0 gives 1, and flags 8 gives 9;
        // the incoming changed argument is not read.
        int traitFlags = 1 | flags;
        int iconFlags = RecomposeScopeImplKt.updateChangedFlags(traitFlags);
        ReviewsSheetKt.ReviewsSheetHeader(name, action, composerObj, iconFlags);
        return Unit.INSTANCE;
    }
}
