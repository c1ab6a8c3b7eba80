/*
 * Compose restart lambda that calls PlpFilterSheetKt.FilterOptionItem again with the captured
 * ValueState, enabled flag and toggle handler, drawing through the Composer passed as the first
 * argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.ui.components.ValueState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleRenderer implements Function2 {
    public final ValueState model;
    public final boolean enabled;
    public final Function0 onToggle;

    public ToggleRenderer(ValueState model, boolean enabled, Function0 onToggle, int changed) {
        this.model = model;
        this.enabled = enabled;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer, and p1 must be a non-null Number, or the cast or the unboxing
        // throws.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The key is always RecomposeScopeImplKt.updateChangedFlags(1), independent of p1.
        int key = RecomposeScopeImplKt.updateChangedFlags(1);
        PlpFilterSheetKt.FilterOptionItem(this.model, this.enabled, this.onToggle, composer, key);
        return Unit.INSTANCE;
    }
}
