/*
 * Replays a VideoComponentsKt.ProgressBar call with a stored modifier, long value, float fraction
 * and long range.
 */
package app.player;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SliderContent implements Function2 {
    public final Modifier modifier;
    public final long valueMs;
    public final float fraction;
    public final long rangeMs;

    public SliderContent(Modifier progress, long fraction,
                         float rangeMs, long duration, int value) {
        this.modifier = progress;
        // Constructor names are shifted against the fields: the parameter called fraction fills
        // valueMs, rangeMs fills fraction, and duration fills rangeMs.
        this.valueMs = fraction;
        this.fraction = rangeMs;
        this.rangeMs = duration;
    }

    @Override
    public final Object invoke(Object layout, Object supplier) {
        Composer target = (Composer) layout;
        ((Number) supplier).intValue();
        // The flags are always the constant 1 through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        VideoComponentsKt.ProgressBar(modifier, valueMs, fraction, rangeMs, target, changed);
        return Unit.INSTANCE;
    }
}
