/*
 * Replays RecommendationItemKt.PriceLabel with a captured markdown type and three strings whenever
 * it is invoked with a Composer. The captured int $value only contributes to the changed flags.
 */
package dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import markdown.MarkdownType;

public final class DialogActionRunner implements kotlin.jvm.functions.Function2 {
    public final MarkdownType $context;
    public final String $hint;
    public final String $markdown;
    public final String $state;
    public final int $value;

    public DialogActionRunner(MarkdownType markdownType, String markdown, String state, String hint, int value) {
        this.$context = markdownType;
        this.$markdown = markdown;
        this.$state = state;
        this.$hint = hint;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // The three strings are passed in constructor order ($markdown, $state, $hint), after the
        // MarkdownType held in $context; for a $value of 2 the flags input is 3.
        RecommendationItemKt.PriceLabel(this.$context, this.$markdown, this.$state, this.$hint, composer, RecomposeScopeImplKt.updateChangedFlags(this.$value | 1));
        return Unit.INSTANCE;
    }
}
