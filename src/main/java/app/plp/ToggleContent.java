/*
 * Replays ListingComposables.AddToBagButton on a given Composer with a stored enabled flag and
 * click callback, returning Unit.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ToggleContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;

    public ToggleContent(boolean enabled, Function0 onClick, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags are always updateChangedFlags(1), with only the forced-run bit set, so the
        // button runs on every replay instead of skipping.
        ListingComposables.AddToBagButton(this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
