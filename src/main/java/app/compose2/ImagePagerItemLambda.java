/*
 * Replays PagerIndicatorComposables.PagerIndicatorRow with the captured modifier, pager state,
 * index and visibility, passing the composer given to invoke.
 */
package app.compose2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.Modifier;

// Lambda that invokes PagerIndicatorComposables.PagerIndicatorRow with the captured fields.
public final class ImagePagerItemLambda implements Function2 {
    public final Modifier modifier;
    public final PagerState image;
    public final int index;
    public final boolean visible;
    public final int changedFlags;

    /**
     * All five values are stored unchanged and reused on every invoke.
     */
    public ImagePagerItemLambda(Modifier modifier, PagerState image, int index, boolean visible, int changedFlags) {
        this.modifier = modifier;
        this.image = image;
        this.index = index;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        Integer changed2 = (Integer) changed;
        // changed is only null-checked here, and its value plays no part in the flags.
        changed2.getClass();
        // Bit 0 is always set. For example, changedFlags 4 becomes 5 before RecomposeScopeImplKt.updateChangedFlags.
        int flags = changedFlags | 1;
        int packed = RecomposeScopeImplKt.updateChangedFlags(flags);
        // The packed value from updateChangedFlags is the only flags argument. The index and
        // visible flag are handed on exactly as captured.
        PagerIndicatorComposables.PagerIndicatorRow(modifier, image, index, visible, composer2, packed);
        return Unit.INSTANCE;
    }
}
