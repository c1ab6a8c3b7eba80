/*
 * Redraws RecommendationPlaceholderKt.RecommendationPlaceholder with the captured modifier each
 * time it is invoked with a Composer.
 */
package dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class StatusActionRunner implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;

    public StatusActionRunner(androidx.compose.ui.Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be non-null: getClass throws on null.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).getClass();
        // The flags come from the constant 1 alone, and the trailing 0 is passed as the final int
        // argument on every call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RecommendationPlaceholderKt.RecommendationPlaceholder(this.modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
