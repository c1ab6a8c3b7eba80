/*
 * Replays PdpImagePagerKt.ImageOverlay with the captured weight, pager data and change callback,
 * using the composer passed to invoke.
 */
package app.compose2;

import app.pdp.state.ImagePagerData;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Lambda hosting PdpImagePagerKt.ImageOverlay with captured parameters.
public final class WeightedComposableLambda implements Function2 {
    public final float weight;
    public final ImagePagerData state;
    public final Function1 onChange;
    public final int changedFlags;

    /**
     * Values are stored unchanged for reuse on each invoke.
     */
    public WeightedComposableLambda(float weight, ImagePagerData state, Function1 onChange, int changedFlags) {
        this.weight = weight;
        this.state = state;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Integer changed = (Integer) arg2;
        Composer composer = (Composer) arg1;
        // changed is only null-checked. The flags come from the captured changedFlags.
        changed.getClass();
        // Bit 0 is set before updateChangedFlags, so changedFlags 0 becomes 1 and 1 stays 1.
        int changedFlag = changedFlags | 1;
        int combined = RecomposeScopeImplKt.updateChangedFlags(changedFlag);
        PdpImagePagerKt.ImageOverlay(weight, state, onChange, composer, combined);
        return Unit.INSTANCE;
    }
}
