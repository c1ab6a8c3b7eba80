/*
 * Keeps two ints and a boolean until invoke receives a Composer, then renders
 * FavouritesFooterKt.FavouritesFooter with them in constructor order.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ScanModeDialogAction implements Function2 {
    public final int sheetMode;
    public final int sheetFlags;
    public final boolean enabled;

    /**
     * The third parameter, flags, sits between sheetFlags and enabled. Only sheetMode, sheetFlags
     * and enabled are passed to the footer.
     */
    public ScanModeDialogAction(
            final int sheetMode, final int sheetFlags, final int flags, boolean enabled) {
        this.sheetMode = sheetMode;
        this.sheetFlags = sheetFlags;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // The incoming changed value is dropped. The footer always gets RecomposeScopeImplKt.updateChangedFlags(1), whatever the
        // caller passes.
        FavouritesFooterKt.FavouritesFooter(this.sheetMode,this.sheetFlags, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
