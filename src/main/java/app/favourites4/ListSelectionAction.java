/*
 * Captures every argument of SizeSelectorSheetKt.showSizeSelectorSheet so the sheet can be
 * rendered later by calling invoke with a Composer and a changed value. The constructor only
 * stores the modifier, the list reference, the selected size, three callbacks, the visibility flag
 * and two ints; it checks nothing. invoke casts its first argument to Composer and forwards the
 * stored values in constructor order, followed by the composer and the two ints.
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
import androidx.compose.ui.Modifier;

public final class ListSelectionAction implements Function2 {
    public final Modifier modifier;
    public final List sizeList;
    public final Favourite.SizeOption selectedSize;
    public final Function0 onHideSheet;
    public final Function1 onSizeSelectionChanged;
    public final Function1 onSizeSelectionAdded;
    public final boolean isVisible;
    /**
     * changed is the flag word whose bit 0 invoke sets, while defaults is forwarded untouched as
     * the final argument.
     */
    public final int changed;
    public final int defaults;

    public ListSelectionAction(
            final Modifier modifier,
            final List sizeList,
            final Favourite.SizeOption selectedSize,
            final Function0 onHideSheet,
            final Function1 onSizeSelectionChanged,
            final Function1 onSizeSelectionAdded,
            boolean isVisible,
            final int changed,
            int defaults) {
        this.modifier = modifier;
        this.sizeList = sizeList;
        this.selectedSize = selectedSize;
        this.onHideSheet = onHideSheet;
        this.onSizeSelectionChanged = onSizeSelectionChanged;
        this.onSizeSelectionAdded = onSizeSelectionAdded;
        this.isVisible = isVisible;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(final Object composerArg, final Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException before the sheet is
        // shown.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of the forwarded value is always set: changed 4 becomes 5, and 5 stays 5. defaults
        // is passed separately, after the composer.
        SizeSelectorSheetKt.showSizeSelectorSheet(this.modifier, this.sizeList, this.selectedSize, this.onHideSheet, this.onSizeSelectionChanged, this.onSizeSelectionAdded, this.isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
