/*
 * Captures the arguments of SizeSelectorSheetKt.SizeSheetContent: a GridItemSpec, a size list, the
 * selected size, a Function1 for selection changes, a Function0 for adding, a visibility flag and
 * flags. invoke casts the first argument to Composer and forwards these values in that order, with
 * the composer and the adjusted flags last.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import melvavex.models.Favourite;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.Composer;

public final class StateListAction implements Function2 {
    public final GridItemSpec selector;
    public final List sizeList;
    public final Favourite.SizeOption selected;
    public final Function1 onSizeSelectionChanged;
    /**
     * Unlike the callback of the same name in ListSelectionAction, this one is a Function0 and
     * takes no argument.
     */
    public final Function0 onSizeSelectionAdded;
    public final boolean isVisible;
    public final int flags;

    public StateListAction(
            GridItemSpec selector,
            List sizeList,
            Favourite.SizeOption selected,
            Function1 onSizeSelectionChanged,
            Function0 onSizeSelectionAdded,
            boolean isVisible, final int flags) {
        this.selector = selector;
        this.sizeList = sizeList;
        this.selected = selected;
        this.onSizeSelectionChanged = onSizeSelectionChanged;
        this.onSizeSelectionAdded = onSizeSelectionAdded;
        this.isVisible = isVisible;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // flags 10 becomes 11 before updateChangedFlags; the changed value passed to invoke is not
        // used.
        SizeSelectorSheetKt.SizeSheetContent(this.selector, this.sizeList, this.selected, this.onSizeSelectionChanged, this.onSizeSelectionAdded, this.isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
