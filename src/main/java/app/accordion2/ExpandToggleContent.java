/*
 * Recomposition lambda that calls AccordionItem again with the captured expanded state and click
 * handler, passing along the composer it receives.
 */
package app.accordion2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExpandToggleContent implements Function2 {
    public final boolean expanded;
    public final Function0 onClick;
    public final int flags;

    public ExpandToggleContent(boolean expanded, Function0 onClick, int flags) {
        this.expanded = expanded;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags captured at creation are reused with bit 0 set and adjusted by
        // updateChangedFlags for the restarted call, and the changedArg passed to invoke is not
        // read.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AccordionKt.AccordionItem(this.expanded, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
