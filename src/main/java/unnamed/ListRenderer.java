/*
 * Compose restart lambda that calls PlpFilterSheetKt.FilterOptionsList again with the captured
 * title, items, click handler, filter group, enabled flag and extras, drawing through the Composer
 * passed as the first argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.ui.components.FilterGroup;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ListRenderer implements Function2 {
    public final String title;
    public final List items;
    public final Function2 onClick;
    public final FilterGroup state;
    public final boolean enabled;
    public final List extras;

    public ListRenderer(String title, List items, Function2 onClick, FilterGroup state, boolean enabled, List extras, int changed) {
        this.title = title;
        this.items = items;
        this.onClick = onClick;
        this.state = state;
        this.enabled = enabled;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer, and p1 must be a non-null Number, or the cast or the unboxing
        // throws.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The key is always RecomposeScopeImplKt.updateChangedFlags(1), independent of p1.
        int key = RecomposeScopeImplKt.updateChangedFlags(1);
        PlpFilterSheetKt.FilterOptionsList(this.title, this.items, this.onClick, this.state, this.enabled, this.extras, composer, key);
        return Unit.INSTANCE;
    }
}
