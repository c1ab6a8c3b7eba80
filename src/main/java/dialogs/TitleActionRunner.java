package dialogs;

import com.google.protobuf.r1_2;
import kotlin.Unit;

/**
 * $uiConfig is an int used only to build the flags.
 */
public final class TitleActionRunner implements kotlin.jvm.functions.Function2 {
    public final String $title;
    public final int $uiConfig;

    public TitleActionRunner(String title, int uiConfig) {
        this.$title = title;
        this.$uiConfig = uiConfig;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k3.o_2 composer = (k3.o_2) p1;
        ((Number) p2).getClass();
        // The low bit is forced on: uiConfig 4 gives 5, and 5 stays 5.
        RecommendationItemKt.RecommendedItemTitle(this.$title, composer, r1_2.d(1 | this.$uiConfig));
        return Unit.INSTANCE;
    }
}
