package dialogs;

import app.pdp.state.Recommendation;
import app.pdp.state.RecommendationUiConfig;
import com.google.protobuf.r1_2;
import kotlin.Unit;
import markdown.MarkdownType;

/**
 * Re-invokes RecommendationItem. $state holds the modifier and $state2 the recommendation.
 */
public final class ButtonActionRunner implements kotlin.jvm.functions.Function2 {
    public final MarkdownType $markdown;
    public final kotlin.jvm.functions.Function1 $onItemClick;
    public final y3.i_2 $state;
    public final Recommendation $state2;
    public final RecommendationUiConfig $uiConfig;

    public ButtonActionRunner(y3.i_2 modifier, Recommendation recommendation, RecommendationUiConfig recommendationUiConfig, kotlin.jvm.functions.Function1 onItemClick, MarkdownType markdownType, int changed) {
        this.$state = modifier;
        this.$state2 = recommendation;
        this.$uiConfig = recommendationUiConfig;
        this.$onItemClick = onItemClick;
        this.$markdown = markdownType;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a k3.o_2 and p2 a Number, or the casts throw.
        k3.o_2 composer = (k3.o_2) p1;
        ((Number) p2).intValue();
        // Flags are built from the constant 1 only.
        int updateChangedFlags = r1_2.d(1);
        RecommendationItemKt.RecommendationItem(this.$state, this.$state2, this.$uiConfig, this.$onItemClick, this.$markdown, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
