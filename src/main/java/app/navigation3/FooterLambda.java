/*
 * Calls NavigationRailKt.badgeContent again with the stored id when invoked with a Composer and an
 * int that it ignores.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterLambda implements Function2 {
    public final int id;
    /**
     * changedFlags is accepted but not stored.
     */
    public FooterLambda(int id, int changedFlags) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // badgeContent takes the derived flags before the composer.
        NavigationRailKt.badgeContent(this.id, iUpdateChangedFlags, composer);
        return Unit.INSTANCE;
    }
}
