package dialogs;

import com.google.protobuf.r1_2;
import kotlin.Unit;
import markdown.MarkdownType;

/**
 * Re-invokes PriceLabel. The three Strings go in the order markdown, state, hint.
 */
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
        k3.o_2 composer = (k3.o_2) p1;
        ((Number) p2).intValue();
        // $value only feeds the flags: 8 becomes 9.
        RecommendationItemKt.PriceLabel(this.$context, this.$markdown, this.$state, this.$hint, composer, r1_2.d(this.$value | 1));
        return Unit.INSTANCE;
    }
}
