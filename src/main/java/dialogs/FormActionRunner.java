/*
 * Captures the arguments of RecommendationItemKt.ItemDetails: a title, five more strings, a
 * markdown type and a UI config. It calls that function again with them and the given Composer
 * each time it is invoked. The int $state feeds only the changed flags.
 */
package dialogs;

import app.pdp.state.RecommendationUiConfig;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import markdown.MarkdownType;

public final class FormActionRunner implements kotlin.jvm.functions.Function2 {
    public final MarkdownType $markdown;
    public final int $state;
    public final String $title;
    public final RecommendationUiConfig $uiConfig;
    public final String $value;
    public final String $value$1;
    public final String $value$2;
    public final String $value$3;
    public final String $value$4;

    /**
     * The parameter order is title, value, markdown type, value1 to value3, UI config, value4, and
     * ItemDetails receives them in exactly that order.
     */
    public FormActionRunner(String title, String value, MarkdownType markdownType, String value1, String value2, String value3, RecommendationUiConfig recommendationUiConfig, String value4, int state) {
        this.$title = title;
        this.$value = value;
        this.$markdown = markdownType;
        this.$value$1 = value1;
        this.$value$2 = value2;
        this.$value$3 = value3;
        this.$uiConfig = recommendationUiConfig;
        this.$value$4 = value4;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).getClass();
        RecommendationItemKt.ItemDetails(this.$title, this.$value, this.$markdown, this.$value$1, this.$value$2, this.$value$3, this.$uiConfig, this.$value$4, composer, RecomposeScopeImplKt.updateChangedFlags(this.$state | 1));
        return Unit.INSTANCE;
    }
}
