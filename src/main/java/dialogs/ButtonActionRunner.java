/*
 * Stores the arguments of RecommendationItemKt.RecommendationItem. Each time it is invoked with a
 * Composer, it calls that function again with the same modifier, recommendation, UI config, click
 * callback and markdown type. Here $state holds the Modifier and $state2 holds the Recommendation,
 * matching the parameter order of the call.
 */
package dialogs;

import app.pdp.state.Recommendation;
import app.pdp.state.RecommendationUiConfig;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import markdown.MarkdownType;

public final class ButtonActionRunner implements kotlin.jvm.functions.Function2 {
    public final MarkdownType $markdown;
    public final kotlin.jvm.functions.Function1 $onItemClick;
    public final androidx.compose.ui.Modifier $state;
    public final Recommendation $state2;
    public final RecommendationUiConfig $uiConfig;
    /**
     * These changed flags are captured at construction. They are the only captured value that is
     * not forwarded as is; instead they feed the flag computation on each invoke.
     */
    private final int $$changed;

    public ButtonActionRunner(androidx.compose.ui.Modifier modifier, Recommendation recommendation, RecommendationUiConfig recommendationUiConfig, kotlin.jvm.functions.Function1 onItemClick, MarkdownType markdownType, int changed) {
        this.$state = modifier;
        this.$state2 = recommendation;
        this.$uiConfig = recommendationUiConfig;
        this.$onItemClick = onItemClick;
        this.$markdown = markdownType;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a androidx.compose.runtime.Composer and p2 a Number, or the casts throw.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // Flags are built from the captured changed flags with bit 1 forced.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Arguments go in the order the constructor received them, with the Composer and the
        // recomputed flags appended last.
        RecommendationItemKt.RecommendationItem(this.$state, this.$state2, this.$uiConfig, this.$onItemClick, this.$markdown, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
