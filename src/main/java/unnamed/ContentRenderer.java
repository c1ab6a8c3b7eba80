/*
 * Acts as a Compose restart lambda. When invoked with a Composer, it redraws
 * PlpFilterSheet.CollapsibleContainer from the selection state, enabled flag and content lambda
 * captured at construction.
 */
package unnamed;

import app.ui.components.FiltersState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentRenderer implements Function2{
    public final FiltersState.SelectionState config;

    public final boolean enabled;

    public final ComposableLambdaImpl modifier;

    public final int flags;

    public ContentRenderer(FiltersState.SelectionState config, boolean enabled, ComposableLambdaImpl modifier, int flags) {
    super();
    this.config = config;
    this.enabled = enabled;
    this.modifier = modifier;
    this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
    Composer composer = (Composer) arg1;
    ((Integer) arg2).getClass();
    // Forces bit 0 of the stored mask on before updateChangedFlags; for example flags 4 becomes 5,
    // and a mask that already has bit 0 set is unchanged.
    int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
    PlpFilterSheet.CollapsibleContainer(config, enabled, modifier, composer, key);
    return Unit.INSTANCE;
    }
}
