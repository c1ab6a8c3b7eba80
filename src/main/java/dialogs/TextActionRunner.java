package dialogs;

import com.google.protobuf.r1_2;
import kotlin.Unit;

/**
 * The constructor takes (state, text, callback), but QuickBuyContainer takes flags, text,
 * composer, callback.
 */
public final class TextActionRunner implements kotlin.jvm.functions.Function2 {
    public final int $state;
    public final kotlin.jvm.functions.Function1 $value;
    public final String $value2;

    public TextActionRunner(int state, String text, kotlin.jvm.functions.Function1 callback) {
        this.$state = state;
        this.$value = callback;
        this.$value2 = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be non-null: getClass throws NullPointerException on null.
        k3.o_2 composer = (k3.o_2) p1;
        ((Number) p2).getClass();
        RecommendationItemKt.QuickBuyContainer(r1_2.d(1 | this.$state), this.$value2, composer, this.$value);
        return Unit.INSTANCE;
    }
}
