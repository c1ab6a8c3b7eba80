/*
 * Replays PdpImagePagerKt.ZoomIcon with the captured callback and index, so the call can be run
 * again with a new composer.
 */
package app.compose2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Lambda that invokes PdpImagePagerKt.ZoomIcon with the captured fields.
public final class IndexedComposableLambda implements Function2 {
    public final Function1 callback;
    public final int index;
    public final int changedFlags;

    /**
     * Values are stored unchanged for reuse on every invoke.
     */
    public IndexedComposableLambda(Function1 callback, int index, int changedFlags) {
        this.callback = callback;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        Integer changed2 = (Integer) changed;
        // The incoming changed value is only null-checked. ZoomIcon's flags come solely from the
        // captured changedFlags.
        changed2.getClass();
        // Bit 0 is always set before RecomposeScopeImplKt.updateChangedFlags. For example, changedFlags 4 becomes 5, and 5 stays 5.
        int flags = changedFlags | 1;
        int d = RecomposeScopeImplKt.updateChangedFlags(flags);
        // d, the value returned by updateChangedFlags, is passed as ZoomIcon's last argument.
        PdpImagePagerKt.ZoomIcon(callback, index, composer2, d);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
