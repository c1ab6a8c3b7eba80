/*
 * Replays PdpImagePagerKt.PdpImagePager with nine captured values: modifier, weight, pager data,
 * padding, two callbacks, a content function and two flag ints. Only changedFlags is adjusted on
 * invoke, and flags is passed unchanged as the last argument.
 */
package app.compose2;

import app.pdp.state.ImagePagerData;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

// Lambda hosting the pager layout composable with captured parameters.
public final class PagerLayoutLambda implements Function2 {
    public final Modifier modifier;
    public final float weight;
    public final ImagePagerData state;
    /**
     * Holds PaddingValues and is passed as the fourth argument, after state.
     */
    public final PaddingValues pagerState;
    public final Function1 onPageChange;
    public final Function1 onTap;
    /**
     * Handed through as an argument; this class never calls it itself.
     */
    public final Function0 content;
    public final int changedFlags;
    public final int flags;

    public PagerLayoutLambda(Modifier modifier, float weight, ImagePagerData state, PaddingValues pagerState, Function1 onPageChange, Function1 onTap, Function0 content, int changedFlags, int flags) {
        this.modifier = modifier;
        this.weight = weight;
        this.state = state;
        this.pagerState = pagerState;
        this.onPageChange = onPageChange;
        this.onTap = onTap;
        this.content = content;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        int changed1 = changedFlags;
        // For example, changedFlags 8 becomes 9 before RecomposeScopeImplKt.updateChangedFlags.
        int changed2 = changed1 | 1;
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(changed2);
        // Arguments follow the constructor's order, with the composer and the two flag values
        // appended.
        PdpImagePagerKt.PdpImagePager(modifier, weight, state, pagerState, onPageChange, onTap, content, c, changed3, flags);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
