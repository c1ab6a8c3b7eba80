/*
 * Wraps PlpScreenKt.EmptySearchResults as a composable lambda, keeping the action and flags
 * captured at construction and forwarding them on each invocation.
 */
package app.plp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompactContentComposable implements Function2<Composer, Integer, Unit> {
    public final Function0 action;
    /**
     * These are the flags from the original call, and invoke forwards them instead of its own
     * changed argument; for example, a stored 4 reaches updateChangedFlags as 5.
     */
    public final int flags;
    public CompactContentComposable(int flags, Function0 action) {
        this.action = action;
        this.flags = flags;
    }
    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // ORing with 1 guarantees bit 0 is set before RecomposeScopeImplKt.updateChangedFlags and EmptySearchResults see the flags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PlpScreenKt.EmptySearchResults(this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
