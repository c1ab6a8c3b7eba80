/*
 * Restart lambda for one list row. Each call runs SearchScreenKt.itemRow again with the captured
 * item scope, log entry and callback. Only the composer is taken from the arguments: p2 is never
 * read, and the change flags come from the stored $selectedFont value.
 */
package app.search;

import app.networklog.NetworkLogEntry;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRender implements Function2 {
    public final androidx.compose.foundation.lazy.LazyItemScope $currentItem;
    public final NetworkLogEntry $dataHandlerExtra;
    public final Function1 $decrementAction;
    /**
     * Used here only as the change-flag value given to itemRow, after bit 0 is set.
     */
    public final int $selectedFont;

    public ComposeRender(androidx.compose.foundation.lazy.LazyItemScope $currentItem, NetworkLogEntry $dataHandlerExtra, Function1 $decrementAction, int $selectedFont) {
        super();
        this.$currentItem = $currentItem;
        this.$dataHandlerExtra = $dataHandlerExtra;
        this.$decrementAction = $decrementAction;
        this.$selectedFont = $selectedFont;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        // Sets bit 0 on the stored flags before RecomposeScopeImplKt.updateChangedFlags, the same bit the content lambdas test with
        // changed & 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$selectedFont | 1);
        SearchScreenKt.itemRow(this.$currentItem, this.$dataHandlerExtra, this.$decrementAction, composer, changed);
        return Unit.INSTANCE;
    }
}
