/*
 * Captures the arguments of RecommendationsKt.RecommendationsSection. Each time it is invoked with
 * a Composer, it calls that function again with the same modifier, state, content slot, click
 * callback and markdown type. The captured int $state feeds the changed flags, while $markdown is
 * passed through unchanged as the last argument.
 */
package dialogs;

import app.pdp.state2.RecommendationsState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import markdown.MarkdownType;

public final class ActionRunner implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function3 $content;
    public final int $markdown;
    public final MarkdownType $markdownType;
    public final androidx.compose.ui.Modifier $modifier;
    public final kotlin.jvm.functions.Function1 $onItemClick;
    public final int $state;
    public final RecommendationsState $state2;

    public ActionRunner(androidx.compose.ui.Modifier modifier, RecommendationsState recommendationsState, kotlin.jvm.functions.Function3 content, kotlin.jvm.functions.Function1 onItemClick, MarkdownType markdownType, int state, int markdown) {
        this.$modifier = modifier;
        this.$state2 = recommendationsState;
        this.$content = content;
        this.$onItemClick = onItemClick;
        this.$markdownType = markdownType;
        this.$state = state;
        this.$markdown = markdown;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer makes this cast throw ClassCastException. The
        // second argument is only cast and unboxed, and its value is ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the value; for a $state
        // of 4 the input becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$state | 1);
        RecommendationsKt.RecommendationsSection(this.$modifier, this.$state2, this.$content, this.$onItemClick, this.$markdownType, composer, updateChangedFlags, this.$markdown);
        return Unit.INSTANCE;
    }
}
