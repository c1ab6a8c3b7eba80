/*
 * Calls RecommendationItemKt.RecommendedItemDescription again with the captured hint string and
 * the Composer it is invoked with.
 */
package dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class HintActionRunner implements kotlin.jvm.functions.Function2 {
    public final String $hint;
    public final int $state;

    public HintActionRunner(String hint, int state) {
        this.$hint = hint;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).getClass();
        // 1 | $state gives the same value as $state | 1; for a $state of 0 the flags input is 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.$state);
        RecommendationItemKt.RecommendedItemDescription(this.$hint, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
