/*
 * Calls StoreScreenKt.AlreZaButton again with the captured Function0 when invoked with a Composer
 * and an int that it ignores.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * changedFlags comes first in the constructor, before the callback.
     */
    public PanelLambda(int changedFlags, Function0 onClick1) {
        this.onClick = onClick1;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before updateChangedFlags; for example 2 becomes 3.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StoreScreenKt.AlreZaButton(this.onClick, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
