package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Defers a GridLayouts.GridSlot call until Compose invokes it with a Composer. It forwards the
 * GridSlotContent, modifier and Function3 content.
 */
public final class GridSlotLambda implements Function2 {

    public final GridSlotContent searchQuery;
    public final Modifier orientation;
    public final Function3 layoutManager;
    /**
     * Despite the name, this holds the caller's changed-flag bits and is read only when building
     * $$changed.
     */
    public final int spanCount;

    public GridSlotLambda(GridSlotContent gridSlotContent, Modifier modifier2, Function3 function3, int i) {
        this.searchQuery = gridSlotContent;
        this.orientation = modifier2;
        this.layoutManager = function3;
        this.spanCount = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A spanCount of 0 still becomes 1 here, so updateChangedFlags always receives an odd
        // value.
        int $$changed = RecomposeScopeImplKt.updateChangedFlags(spanCount | 1);
        GridLayouts.GridSlot(searchQuery, orientation, layoutManager, composer, $$changed);
        return Unit.INSTANCE;
    }
}
