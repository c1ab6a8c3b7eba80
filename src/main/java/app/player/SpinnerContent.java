/*
 * Replays a VideoComponentsKt.Dot call with a stored long size and modifier.
 */
package app.player;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SpinnerContent implements Function2 {
    public final Modifier modifier;
    public final long sizeDp;

    /**
     * Arguments arrive in a different order from the fields: the int comes first, the size second
     * and the modifier last.
     */
    public SpinnerContent(int progress, long size, Modifier player) {
        this.modifier = player;
        this.sizeDp = size;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        // Dot takes the flags first and the modifier last, with the constant 1 run through
        // updateChangedFlags.
        VideoComponentsKt.Dot(RecomposeScopeImplKt.updateChangedFlags(1), sizeDp, target, modifier);
        return Unit.INSTANCE;
    }
}
