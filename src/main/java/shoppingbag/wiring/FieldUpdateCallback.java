/*
 * A two-argument Compose callback that forwards the captured values to k_2.a, with the first
 * argument as the Composer; the second argument is ignored.
 */
package shoppingbag.wiring;

import androidx.compose.runtime.RecomposeScopeImplKt;
import shoppingbag.wiring.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldUpdateCallback implements Function2 {
    public final Function0 $action;
    public final boolean $enabled;
    public final int $changed;
    public final int $default;

    /**
     * Arguments arrive as changed, defaults, action, enabled, while k_2.a takes changed, defaults,
     * composer, action, enabled.
     */
    public FieldUpdateCallback(int changed, int defaults, Function0 action, boolean enabled) {
        this.$enabled = enabled;
        this.$action = action;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // $changed | 1 sets the lowest bit before updateChangedFlags, so a captured 6 is passed as
        // 7; $default goes through unchanged.
        k_2.a(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default, composer, this.$action, this.$enabled);
        return Unit.INSTANCE;
    }
}
