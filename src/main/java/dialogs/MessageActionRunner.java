/*
 * Calls RecommendationItemKt.SubtitleText again with the captured string and the Composer it is
 * given. The captured int only shapes the changed flags.
 */
package dialogs;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class MessageActionRunner implements kotlin.jvm.functions.Function2 {
    public final int $state;
    public final String $value;

    public MessageActionRunner(String value, int state) {
        this.$value = value;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Number) p2).getClass();
        // For a $state of 2, the value handed to updateChangedFlags is 3.
        RecommendationItemKt.SubtitleText(this.$value, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$state));
        return Unit.INSTANCE;
    }
}
