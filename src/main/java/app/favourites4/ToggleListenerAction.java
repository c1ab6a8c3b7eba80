package app.favourites4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import melvavex.models.Favourite;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Binds the switchState flag and size option so SizeSelectorSheetKt.SizeRow can be invoked as a
 * Function2.
 */
public final class ToggleListenerAction implements Function2 {
    public final boolean switchState;
    public final Favourite.SizeOption size;

    public ToggleListenerAction(
            boolean switchState, final Favourite.SizeOption size, final int flags) {
        this.switchState = switchState;
        this.size = size;
    }

    @Override
    public Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value is discarded. SizeRow always receives RecomposeScopeImplKt.updateChangedFlags(1).
        SizeSelectorSheetKt.SizeRow(this.switchState, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
