/*
 * Calls NavigationRailKt.featureNavigationRail again with seven captured values, including a
 * ComposableLambdaImpl, when invoked with a Composer and an int that it ignores. Two flag ints are
 * carried along: changedFlags gets bit 0 set and goes through updateChangedFlags, and defaultFlags
 * is passed as stored.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import navigation3.HeroNavItem;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionListLambda implements Function2 {
    public final Collection items;
    public final HeroNavItem config;
    public final int id;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final Function1 onClick;
    public final ComposableLambdaImpl state;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Unlike CollectionBlockLambda, isVisible comes after items, config and id here. Each
     * parameter is stored in the field at the same position.
     */
    public CollectionListLambda(Collection items, HeroNavItem config, int id, boolean isVisible1, boolean isEnabled, Function1 onClick, ComposableLambdaImpl state, int changedFlags, int defaultFlags1) {
        this.items = items;
        this.config = config;
        this.id = id;
        this.isVisible = isVisible1;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.state = state;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The derived flags come right after the composer, and defaultFlags follows them
        // unchanged. For example, changedFlags 2 is sent to the converter as 3.
        NavigationRailKt.featureNavigationRail(this.items, this.config, this.id, this.isVisible, this.isEnabled, this.onClick, this.state, composer, iUpdateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
