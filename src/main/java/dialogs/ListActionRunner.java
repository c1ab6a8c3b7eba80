/*
 * Holds the arguments of RecommendationsKt.RecommendationStack: a modifier, a list, a UI config, a
 * content slot, a click callback and a markdown type. On each invoke it passes them back to that
 * function along with the Composer it receives.
 */
package dialogs;

import app.pdp.state.RecommendationUiConfig;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import java.util.List;
import markdown.MarkdownType;

public final class ListActionRunner implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function3 $content;
    public final MarkdownType $markdown;
    public final kotlin.jvm.functions.Function1 $onItemClick;
    public final androidx.compose.ui.Modifier $state;
    public final List $state2;
    public final RecommendationUiConfig $uiConfig;

    public ListActionRunner(androidx.compose.ui.Modifier modifier, List list, RecommendationUiConfig uiConfig, kotlin.jvm.functions.Function3 content, kotlin.jvm.functions.Function1 onItemClick, MarkdownType markdownType, int changed) {
        // $state holds the Modifier and $state2 holds the list; both are forwarded first, in that
        // order.
        this.$state = modifier;
        this.$state2 = list;
        this.$uiConfig = uiConfig;
        this.$content = content;
        this.$onItemClick = onItemClick;
        this.$markdown = markdownType;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a androidx.compose.runtime.Composer and p2 a Number, or the casts throw.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // The flags are computed from the constant 1 alone, so every invoke passes the same flags
        // value however the runner was built.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RecommendationsKt.RecommendationStack(this.$state, this.$state2, this.$uiConfig, this.$content, this.$onItemClick, this.$markdown, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
