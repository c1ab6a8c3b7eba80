/*
 * Calls NavigationRailKt.badgedItem again with a Modifier, an id, a title, a NavBadge, an index
 * and an enabled flag when invoked with a Composer and an int that it ignores.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import navigation3.NavBadge;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenWithFlagsLambda implements Function2 {
    public final Modifier state;
    public final int screenId;
    public final String title;
    public final NavBadge items;
    public final int index;
    public final boolean enabled;
    public final int layoutFlags;
    /**
     * changedFlags, the seventh parameter, is not stored; layoutFlags, the last parameter, is.
     */
    public ScreenWithFlagsLambda(Modifier state, int screenId, String title, NavBadge items, int index, boolean enabled, int changedFlags, int layoutFlags1) {
        this.state = state;
        this.screenId = screenId;
        this.title = title;
        this.items = items;
        this.index = index;
        this.enabled = enabled;
        this.layoutFlags = layoutFlags1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The derived flags come from the constant 1. layoutFlags is passed unconverted as the
        // final argument.
        NavigationRailKt.badgedItem(this.state, this.screenId, this.title, this.items, this.index, this.enabled, composer, iUpdateChangedFlags, this.layoutFlags);
        return Unit.INSTANCE;
    }
}
