package app.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls ChipDivider. The three ints go to different slots: first goes before the composer, second
 * feeds the changed value with its low bit set, and third is passed last.
 */
public final class LongContentWrapper implements Function2 {
    public final Modifier modifier;
    public final long id;
    public final float ratio;
    public final long duration;
    public final int first;
    public final int second;
    public final int third;

    public LongContentWrapper(Modifier modifier, long j, float f, long j2,
                              int red, int blue, int green) {
        this.modifier = modifier;
        this.id = j;
        this.ratio = f;
        this.duration = j2;
        this.first = red;
        this.second = blue;
        this.third = green;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(second | 1);
        ChipDividers.ChipDivider(modifier, id, ratio, duration,
                first, (Composer) obj, changed, third);
        return Unit.INSTANCE;
    }
}
