/*
 * Captures three strings, an int, a boolean and a callback. Each time it is invoked with a
 * Composer, it passes them in constructor order to RecommendationItemKt.ItemCard.
 */
package dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ToggleActionRunner implements kotlin.jvm.functions.Function2 {
    public final boolean $linkColor;
    public final int $state;
    public final String $value;
    public final String $value$1;
    public final String $value$2;
    public final kotlin.jvm.functions.Function1 $value$3;

    public ToggleActionRunner(String value, String value1, String value2, int state, boolean linkColor, kotlin.jvm.functions.Function1 callback, int changed) {
        this.$value = value;
        this.$value$1 = value1;
        this.$value$2 = value2;
        // Unlike the int in the other runners, $state here is forwarded to ItemCard as an ordinary
        // argument and does not feed the flags.
        this.$state = state;
        this.$linkColor = linkColor;
        this.$value$3 = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).intValue();
        // The flags are computed from the constant 1 only, so they are identical on every invoke.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RecommendationItemKt.ItemCard(this.$value, this.$value$1, this.$value$2, this.$state, this.$linkColor, this.$value$3, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
