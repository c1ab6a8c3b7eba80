/*
 * Calls NavigationRailKt.tabsSurface again with five captured values when invoked with a Composer
 * and an int that it ignores.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import navigation3.HeroNavItem;
import kotlin.jvm.functions.Function1;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionFooterLambda implements Function2 {
    public final Collection items;
    public final HeroNavItem config;
    public final int id;
    public final boolean isEnabled;
    public final Function1 onClick;
    /**
     * The last parameter, changedFlags, is not stored in any field.
     */
    public CollectionFooterLambda(Collection items, HeroNavItem config, int id, boolean isEnabled1, Function1 onClick, int changedFlags) {
        this.items = items;
        this.config = config;
        this.id = id;
        this.isEnabled = isEnabled1;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 1 alone, so every call passes the same derived value
        // whatever the constructor received.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NavigationRailKt.tabsSurface(this.items, this.config, this.id, this.isEnabled, this.onClick, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
