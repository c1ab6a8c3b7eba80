/*
 * Acts as a restart lambda that re-invokes PlpFilterSheet.SortOptionsView with a captured view
 * model, immutable list and back callback, using the Composer passed to invoke.
 */
package unnamed;

import app.plp2.PlpViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class TitleRenderer implements Function2{
    public final PlpViewModel viewModel;

    public final kotlinx.collections.immutable.ImmutableList state;

    public final Function0 onBack;

    public TitleRenderer(PlpViewModel viewModel, kotlinx.collections.immutable.ImmutableList state, Function0 onBack, int flags) {
    super();
    this.viewModel = viewModel;
    this.state = state;
    this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
    Composer composer = (Composer) arg1;
    ((Integer) arg2).getClass();
    // A fixed mask of 1 is used on every replay, instead of a mask kept on the instance.
    int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
    PlpFilterSheet.SortOptionsView(viewModel, state, onBack, composer, key);
    return Unit.INSTANCE;
    }
}
