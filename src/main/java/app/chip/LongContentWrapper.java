package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls ChipDivider. The three ints go to different slots: strokeCap goes before the composer, changed
 * feeds the changed value with its low bit set, and defaults is passed last.
 */
public final class LongContentWrapper implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float thickness;
    public final long trackColor;
    public final int strokeCap;
    public final int changed;
    public final int defaults;

    public LongContentWrapper(Modifier modifier, long color, float thickness, long trackColor,
                              int strokeCap, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.thickness = thickness;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChipDividers.ChipDivider(modifier, color, thickness, trackColor,
                strokeCap, (Composer) composerArg, changed, defaults);
        return Unit.INSTANCE;
    }
}
