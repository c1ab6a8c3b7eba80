/*
 * Replays RecommendationItemKt.QuickBuyContainer with a captured string and callback whenever it
 * is invoked with a Composer.
 */
package dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).getClass();
        // QuickBuyContainer takes the flags first and the callback last, unlike the constructor's
        // order (state, text, callback). Here $value2 holds the text and $value holds the
        // callback.
        RecommendationItemKt.QuickBuyContainer(RecomposeScopeImplKt.updateChangedFlags(1 | this.$state), this.$value2, composer, this.$value);
        return Unit.INSTANCE;
    }
}
