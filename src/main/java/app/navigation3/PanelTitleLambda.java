/*
 * When invoked with a Composer and an int that it ignores, passes the stored handler to
 * AlreZaEntry along with changedFlags, which gets bit 0 set and goes through updateChangedFlags.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays StoreScreenKt.AlreZaEntry with the captured click handler.
 */
public final class PanelTitleLambda implements Function2 {
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * changedFlags is the first constructor parameter and the handler the second, the reverse of
     * the field order.
     */
    public PanelTitleLambda(int changedFlags, Function0 onClick1) {
        this.onClick = onClick1;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, changedFlags 0 becomes 1 before conversion.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StoreScreenKt.AlreZaEntry(this.onClick, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
