/*
 * Compose restart lambda that calls PlpFilterSheetKt.FilterCategoryItem again with the captured
 * modifier, selection state, filter group and click handler, drawing through the Composer passed
 * as the first argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.ui.components.FilterGroup;
import app.ui.components.FiltersState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemListRenderer implements Function2 {
    public final androidx.compose.ui.Modifier viewModel;
    public final FiltersState.SelectionState itemState;
    public final FilterGroup itemStyle;
    public final Function0 onClick;

    public ItemListRenderer(androidx.compose.ui.Modifier viewModel, FiltersState.SelectionState itemState, FilterGroup itemStyle, Function0 onClick, int changed) {
        this.viewModel = viewModel;
        this.itemState = itemState;
        this.itemStyle = itemStyle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer, and p1 must be a non-null Number, or the cast or the unboxing
        // throws ClassCastException or NullPointerException.
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The key is always RecomposeScopeImplKt.updateChangedFlags(1), independent of p1.
        int key = RecomposeScopeImplKt.updateChangedFlags(1);
        PlpFilterSheetKt.FilterCategoryItem(this.viewModel, this.itemState, this.itemStyle, this.onClick, composer, key);
        return Unit.INSTANCE;
    }
}
