/*
 * Holds the arguments of RecommendationRowKt.RecommendationRow and replays them whenever it is
 * invoked with a Composer. The row is drawn again with the same title, value, action label, list,
 * UI config, content slot, click callback, row style and markdown type. Only the int $state is not
 * forwarded directly; it becomes the changed flags.
 */
package dialogs;

import app.pdp.state.RecommendationUiConfig;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import java.util.List;
import markdown.MarkdownType;
import style.RecommendationRowStyle;

public final class ContentActionRunner implements kotlin.jvm.functions.Function2 {
    public final String $actionLabel;
    public final kotlin.jvm.functions.Function3 $content;
    public final MarkdownType $markdown;
    public final kotlin.jvm.functions.Function1 $onItemClick;
    public final int $state;
    public final RecommendationRowStyle $state2;
    public final String $title;
    public final RecommendationUiConfig $uiConfig;
    public final String $value;
    public final List $value$1;

    /**
     * The constructor order differs from the field names: the list lands in $value$1 and the row
     * style in $state2, and the call puts them back in RecommendationRow's order.
     */
    public ContentActionRunner(String title, String value, String actionLabel, List list, RecommendationUiConfig uiConfig, kotlin.jvm.functions.Function3 content, kotlin.jvm.functions.Function1 onItemClick, RecommendationRowStyle rowStyle, MarkdownType markdownType, int state) {
        this.$title = title;
        this.$value = value;
        this.$actionLabel = actionLabel;
        this.$value$1 = list;
        this.$uiConfig = uiConfig;
        this.$content = content;
        this.$onItemClick = onItemClick;
        this.$state2 = rowStyle;
        this.$markdown = markdownType;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is only cast and unboxed; its value never reaches RecommendationRow.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // ORing in 1 guarantees the lowest flag bit is set; for example, 6 becomes 7 before
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$state | 1);
        RecommendationRowKt.RecommendationRow(this.$title, this.$value, this.$actionLabel, this.$value$1, this.$uiConfig, this.$content, this.$onItemClick, this.$state2, this.$markdown, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
