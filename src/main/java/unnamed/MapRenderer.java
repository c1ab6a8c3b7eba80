/*
 * Compose restart lambda that calls PlpFilterSheetKt.RangeFilter again with the captured filter
 * group, value map, change handler, enabled flag and LocaleDataProvider, drawing through the
 * Composer passed as the first argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.ui.components.FilterGroup;
import java.util.Map;
import androidx.compose.runtime.Composer;
import l40.LocaleDataProvider;
import kotlin.jvm.functions.Function2;

public final class MapRenderer implements Function2 {
    public final FilterGroup state;
    public final Map values;
    public final Function2 onChange;
    public final boolean enabled;
    public final LocaleDataProvider theme;

    public MapRenderer(FilterGroup state, Map values, Function2 onChange, boolean enabled, LocaleDataProvider theme, int changed) {
        this.state = state;
        this.values = values;
        this.onChange = onChange;
        this.enabled = enabled;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer, and p1 must be a non-null Number, or the cast or the unboxing
        // throws.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The key is always RecomposeScopeImplKt.updateChangedFlags(1), independent of p1.
        int key = RecomposeScopeImplKt.updateChangedFlags(1);
        PlpFilterSheetKt.RangeFilter(this.state, this.values, this.onChange, this.enabled, this.theme, composer, key);
        return Unit.INSTANCE;
    }
}
