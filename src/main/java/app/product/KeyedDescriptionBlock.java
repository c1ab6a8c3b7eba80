/*
 * Replays ReviewsSheetKt.ReviewOriginalSource with a stored key, description and change callback
 * when invoked as a (Composer, changed) lambda.
 */
package app.product;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

// Composable block delegating to ReviewsSheetKt.ReviewOriginalSource
public final class KeyedDescriptionBlock implements Function2 {
    public final String key;
    public final String description;
    public final Function1 onChange;
    /**
     * Raw changed bits from construction time, combined with bit 0 in invoke.
     */
    public final int flags;

    public KeyedDescriptionBlock(String key, String description, Function1 onChange, int flags) {
        this.key = key;
        this.description = description;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        // For flags 2 this gives 3; the passed-in changed argument plays no part.
        int traitFlags = 1 | flags;
        int iconFlags = RecomposeScopeImplKt.updateChangedFlags(traitFlags);
        ReviewsSheetKt.ReviewOriginalSource(key, description, onChange, composerObj, iconFlags);
        return Unit.INSTANCE;
    }
}
