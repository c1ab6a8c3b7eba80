/*
 * Calls NavigationRailKt.notificationBadge again with an int, a String, a count, a Modifier and a
 * boolean when invoked with a Composer and an int that it ignores.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {
    public final int id;
    public final String label;
    public final int count;
    public final Modifier state;
    public final boolean visible;
    public final int style;
    public final int changedFlags;
    public DialogLambda(int id, String label, int count, Modifier state, boolean visible, int style, int changedFlags) {
        this.id = id;
        this.label = label;
        this.count = count;
        this.state = state;
        this.visible = visible;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The field named style, with bit 0 set, is what goes through updateChangedFlags; for
        // example style 4 gives the input 5. The field named changedFlags is passed unaltered as
        // the last argument.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.style | 1);
        NavigationRailKt.notificationBadge(this.id, this.label, this.count, this.state, this.visible, composer, iUpdateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
