/*
 * Holds the arguments for SplitSizeSelectorKt.showSizeList and replays that call when invoked as a
 * (Composer, changed) lambda. The changed argument passed on is built from the stored flags, not
 * from the one passed in.
 */
package app.product;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import androidx.compose.runtime.Composer;

// Composable block delegating to SplitSizeSelectorKt.showSizeList
public final class ExpandableUrlBlock implements Function2 {
    public final String url;
    public final ArrayList history;
    public final String title;
    public final boolean expanded;
    public final Function1 onClose;
    /**
     * Raw changed bits captured at construction; invoke ORs in bit 0 before adjusting them.
     */
    public final int flags;

    public ExpandableUrlBlock(String url, ArrayList history, String title,
                              boolean expanded, Function1 onClose, int flags) {
        this.url = url;
        this.history = history;
        this.title = title;
        this.expanded = expanded;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        // flags 0 gives 1 and flags 4 gives 5; the result then goes through updateChangedFlags.
        int traitFlags = 1 | flags;
        int iconFlags = RecomposeScopeImplKt.updateChangedFlags(traitFlags);
        SplitSizeSelectorKt.showSizeList(url, history, title, expanded, onClose, composerObj, iconFlags);
        return Unit.INSTANCE;
    }
}
