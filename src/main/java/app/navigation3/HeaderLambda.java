/*
 * Calls NavigationRailKt.standardBadge again with an id, a text and a Modifier when invoked with a
 * Composer and an int that it ignores. The stored changedFlags, with bit 0 set, go through
 * updateChangedFlags first.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    public final int id;
    public final String text;
    public final Modifier state;
    public final int changedFlags;
    /**
     * The constructor takes changedFlags second, between id and text, which differs from the order
     * used in the call below.
     */
    public HeaderLambda(int id, int changedFlags, String text, Modifier state) {
        this.id = id;
        this.text = text;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The composer goes fourth and the derived flags last, because that matches
        // standardBadge's parameter order.
        NavigationRailKt.standardBadge(this.id, this.text, this.state, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
