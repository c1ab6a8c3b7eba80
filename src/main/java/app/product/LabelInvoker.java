/*
 * Replays ReviewsSheetKt.ReviewSummary with the stored label and the current Composer whenever
 * Compose invokes it.
 */
package app.product;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class LabelInvoker implements Function2 {
    public final String label;

    public LabelInvoker(String label, int changed) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The flags are the fixed value 1, so no captured change information reaches
        // ReviewSummary.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ReviewsSheetKt.ReviewSummary(label, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
