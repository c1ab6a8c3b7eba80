/*
 * Replays PriceHistoryKt.PriceHistorySheet with a stored list of entries and a dismiss callback on
 * a given Composer, returning Unit.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ListContent implements Function2 {
    public final List entries;
    public final Function0 onDismiss;
    public final int changed;

    public ListContent(List entries, Function0 onDismiss, int changed) {
        this.entries = entries;
        this.onDismiss = onDismiss;
        // The stored flags of the captured call, passed on again with every replay.
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed | 1 keeps the stored flag bits and sets the lowest one, forcing the sheet to run
        // instead of skipping; for example, 6 becomes 7.
        PriceHistoryKt.PriceHistorySheet(this.entries, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
