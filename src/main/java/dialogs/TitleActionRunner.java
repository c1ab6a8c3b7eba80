/*
 * Calls RecommendationItemKt.RecommendedItemTitle again with the captured title and the Composer
 * passed to invoke.
 */
package dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class TitleActionRunner implements kotlin.jvm.functions.Function2 {
    public final String $title;
    public final int $uiConfig;

    public TitleActionRunner(String title, int uiConfig) {
        this.$title = title;
        this.$uiConfig = uiConfig;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).getClass();
        // $uiConfig is an int here and only feeds the changed flags; for a value of 4 the input
        // becomes 5.
        RecommendationItemKt.RecommendedItemTitle(this.$title, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$uiConfig));
        return Unit.INSTANCE;
    }
}
