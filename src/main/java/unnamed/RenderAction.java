/*
 * Acts as a restart lambda that replays PlpFilterSheet.FilterCategoryTitle for a captured filter
 * group and visibility flag, using the Composer supplied at invoke.
 */
package unnamed;

import app.ui.components.FilterGroup;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RenderAction implements Function2{
    public final FilterGroup header;

    public final boolean visible;

    public final int flags;

    public RenderAction(FilterGroup header, boolean visible, int flags) {
    this.header = header;
    this.visible = visible;
    this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
    Composer composer = (Composer) arg1;
    ((Integer) arg2).getClass();
    // The stored mask, with bit 0 forced on, goes through updateChangedFlags; for example flags 2
    // becomes 3.
    int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
    PlpFilterSheet.FilterCategoryTitle(header, visible, composer, key);
    return Unit.INSTANCE;
    }
}
