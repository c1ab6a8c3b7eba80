/*
 * Stores two ints and a boolean and, when invoked with a Composer, renders
 * FavouritesHeader.renderHeader with them in the same order.
 */
package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ScanModeAction implements Function2 {
    public final int sheetMode;
    public final int sheetFlags;
    public final boolean enabled;

    /**
     * Parameters are sheetMode, sheetFlags, an int, then enabled. The header receives sheetMode,
     * sheetFlags and enabled, in that order.
     */
    public ScanModeAction(
            final int sheetMode, final int sheetFlags, final int flags, boolean enabled) {
        this.sheetMode = sheetMode;
        this.sheetFlags = sheetFlags;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(final Object composer_object, final Object changed_object) {
        Composer composer = (Composer) composer_object;
        ((Integer) changed_object).intValue();
        // The incoming changed value is not forwarded. The header always receives RecomposeScopeImplKt.updateChangedFlags(1).
        FavouritesHeader.renderHeader(this.sheetMode,this.sheetFlags, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
