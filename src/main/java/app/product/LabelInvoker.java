package app.product;

import kotlin.jvm.functions.Function2;
import runtime.Composer;
import com.google.protobuf.r1_2;
import kotlin.Unit;

/**
 * Composable lambda that re-renders ReviewSummary for the captured label.
 */
public final class LabelInvoker implements Function2 {
    public final String label;

    public LabelInvoker(String label, int changed) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Flags come from the constant 1.
        int changedFlags = r1_2.d(1);
        ReviewsSheetKt.ReviewSummary(label, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
