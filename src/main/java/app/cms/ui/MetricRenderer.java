/*
 * Calls ThreeStepViews.StepIndicator with two captured long values, a StepFraction and a changed
 * value derived from the stored flags, using the Composer it is invoked with.
 */
package app.cms.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MetricRenderer implements Function2 {
    public final long min;
    public final long max;
    public final StepFraction range;
    public final int flags;

    public MetricRenderer(long j, long j2, StepFraction stepFraction, int i) {
        this.min = j;
        this.max = j2;
        this.range = stepFraction;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before RecomposeScopeImplKt.updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // For flags 4, StepIndicator receives updateChangedFlags(5).
        ThreeStepViews.StepIndicator(this.min, this.max, this.range, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
