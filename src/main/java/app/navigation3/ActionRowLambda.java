/*
 * Holds three Function0 callbacks and two flag ints, and when invoked with a Composer and an int,
 * calls StoreScreenKt.BottomActionBar again with the same callbacks. The int argument is unboxed
 * but not used. The changed flags are rebuilt from the stored value, while the default flags pass
 * through as stored.
 */
package app.navigation3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionRowLambda implements Function2 {
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Values are only stored and nothing is checked, so null callbacks reach BottomActionBar as
     * given.
     */
    public ActionRowLambda(Function0 onFirst1, Function0 onSecond, Function0 onThird, int changedFlags, int defaultFlags) {
        this.onFirst = onFirst1;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set before the value goes to RecomposeScopeImplKt.updateChangedFlags. For example, 4 becomes 5 and 5
        // stays 5.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Callbacks come first, then the composer, the derived flags and the default flags,
        // matching BottomActionBar's parameter order.
        StoreScreenKt.BottomActionBar(this.onFirst, this.onSecond, this.onThird, composer, iUpdateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
