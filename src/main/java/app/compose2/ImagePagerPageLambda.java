/*
 * Replays PagerIndicatorComposables.buildDotStates with a captured pager state, index and
 * visibility, and returns Unit.
 */
package app.compose2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.pager.PagerState;

// Lambda that invokes buildDotStates with the captured image data.
public final class ImagePagerPageLambda implements Function2 {
    public final PagerState image;
    public final int index;
    public final boolean visible;
    public final int changedFlags;

    /**
     * Unlike the row variant, no modifier is captured, only the state, index, visible flag and
     * flags.
     */
    public ImagePagerPageLambda(PagerState image, int index, boolean visible, int changedFlags) {
        this.image = image;
        this.index = index;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        Integer changed2 = (Integer) changed;
        changed2.getClass();
        // Bit 0 is forced on before updateChangedFlags, so changedFlags 2 becomes 3. The runtime
        // changed argument does not feed in.
        int flags = changedFlags | 1;
        int packed = RecomposeScopeImplKt.updateChangedFlags(flags);
        PagerIndicatorComposables.buildDotStates(image, index, visible, composer2, packed);
        return Unit.INSTANCE;
    }
}
