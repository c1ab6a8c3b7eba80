/*
 * Replays a PriceHistoryKt.PriceHistoryRow call for one stored index and Pair2 entry on a given
 * Composer, returning Unit.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import lang.Pair2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class LabelContent implements Function2 {
    public final int index;
    public final Pair2 entry;

    public LabelContent(int index, Pair2 entry, int changed) {
        this.index = index;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags are always updateChangedFlags(1), with only the forced-run bit set, so the row
        // runs on replay instead of being skipped.
        PriceHistoryKt.PriceHistoryRow(this.index, this.entry, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
