package dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Re-invokes RecommendationPlaceholder with only the captured modifier.
 */
public final class StatusActionRunner implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier $state;

    public StatusActionRunner(androidx.compose.ui.Modifier modifier, int changed) {
        this.$state = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be non-null: getClass throws on null.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).getClass();
        // Flags are built from the constant 1 only.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RecommendationPlaceholderKt.RecommendationPlaceholder(this.$state, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
