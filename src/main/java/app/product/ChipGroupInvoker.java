/*
 * Holds every argument of one SplitSizeSelectorKt.showSplitSizeRow call so Compose can rerun that
 * row. Each invoke replays the same captured arguments with the current Composer and adjusted
 * change flags.
 */
package app.product;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ChipGroupInvoker implements Function2 {
    public final Set items;
    public final Map selections;
    public final Map.Entry entry;
    public final int index;
    public final String key;
    public final Map options;
    public final Function2 onSelect;
    public final Function2 onDismiss;
    /**
     * Change flags the row was first called with. invoke reuses them rather than the Integer it
     * receives.
     */
    public final int changed;

    public ChipGroupInvoker(Set items, Map selections, Map.Entry entry,
            int index, String key, Map options, Function2 onSelect,
            Function2 onDismiss, int changed) {
        this.items = items;
        this.selections = selections;
        this.entry = entry;
        this.index = index;
        this.key = key;
        this.options = options;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 of the captured changed value is forced on before RecomposeScopeImplKt.updateChangedFlags. For example, 4 becomes 5
        // and 5 stays 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Arguments go through in constructor order, with the Composer and derived flags last. The
        // incoming Integer only has to be a non-null Integer.
        SplitSizeSelectorKt.showSplitSizeRow(items, selections, entry, index, key, options, onSelect, onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
