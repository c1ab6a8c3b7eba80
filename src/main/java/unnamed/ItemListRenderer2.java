/*
 * Acts as a restart lambda that re-invokes PlpFilterSheet.FilterOptionRow with a captured title,
 * value state, click callback, enabled flag and option list, passing along the Composer it is
 * called with.
 */
package unnamed;

import app.ui.components.ValueState;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ItemListRenderer2 implements Function2{
    public final String title;

    public final ValueState model;

    public final Function0 onClick;

    public final boolean enabled;

    public final List options;

    public final int flags;

    public ItemListRenderer2(String title, ValueState model, Function0 onClick, boolean enabled, List options, int flags) {
    super();
    this.title = title;
    this.model = model;
    this.onClick = onClick;
    this.enabled = enabled;
    this.options = options;
    this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
    Composer composer = (Composer) arg1;
    ((Integer) arg2).getClass();
    // OR-ing in 1 means the callee always sees bit 0 set; for example flags 8 becomes 9 before
    // updateChangedFlags.
    int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
    PlpFilterSheet.FilterOptionRow(title, model, onClick, enabled, options, composer, key);
    return Unit.INSTANCE;
    }
}
