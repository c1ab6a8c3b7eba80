/*
 * Calls StoreScreenKt.AiShopperLabel again with the captured Modifier when invoked with a Composer
 * and an int that it ignores.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonPanelLambda implements Function2 {
    public final Modifier state;
    /**
     * The changedFlags parameter is not stored.
     */
    public SeasonPanelLambda(Modifier state, int changedFlags) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 7 rather than from a field, so each call passes the
        // same value.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        StoreScreenKt.AiShopperLabel(this.state, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
