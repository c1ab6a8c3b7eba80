/*
 * Calls NavigationRailKt.renderNavigationRail again with six captured values when invoked with a
 * Composer and an int that it ignores. Before the call, the stored changedFlags get bit 0 set and
 * go through RecomposeScopeImplKt.updateChangedFlags; for example 6 becomes 7.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import navigation3.HeroNavItem;
import kotlin.jvm.functions.Function1;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionBlockLambda implements Function2 {
    public final boolean isVisible;
    public final Collection items;
    public final HeroNavItem config;
    public final int id;
    public final boolean isEnabled;
    public final Function1 onClick;
    public final int changedFlags;
    public CollectionBlockLambda(boolean isVisible, Collection items, HeroNavItem config, int id1, boolean isEnabled, Function1 onClick, int changedFlags) {
        this.isVisible = isVisible;
        this.items = items;
        this.config = config;
        this.id = id1;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments follow the constructor's order and are followed by the composer and the
        // derived flags, matching renderNavigationRail's parameters.
        NavigationRailKt.renderNavigationRail(this.isVisible, this.items, this.config, this.id, this.isEnabled, this.onClick, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
