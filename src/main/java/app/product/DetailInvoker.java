/*
 * Captures the arguments of one ReviewsSheetKt.ReviewsSuccessContent call, a success review state,
 * a title, a filter and five callbacks, so that Compose can replay it with a fresh Composer.
 * invoke passes them through unchanged in constructor order.
 */
package app.product;

import reviewstate.ReviewState;
import reviews.ReviewFilter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class DetailInvoker implements Function2 {
    public final ReviewState.SuccessState config;
    public final String title;
    public final ReviewFilter source;
    public final Function1 onFirst;
    public final Function0 onSecond;
    public final Function1 onThird;
    public final Function0 onFourth;
    public final Function1 onFifth;
    /**
     * Change flags from the original call, kept so each replay sees the same parameter change
     * information.
     */
    public final int changed;

    public DetailInvoker(ReviewState.SuccessState config, String title, ReviewFilter source,
            Function1 onFirst, Function0 onSecond, Function1 onThird,
            Function0 onFourth, Function1 onFifth, int changed) {
        this.config = config;
        this.title = title;
        this.source = source;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 of the captured changed value is forced on before RecomposeScopeImplKt.updateChangedFlags. The incoming Integer is
        // only cast and unboxed, so null or a non-Integer throws.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The Composer argument must be a Composer, or the cast above throws ClassCastException.
        ReviewsSheetKt.ReviewsSuccessContent(config, title, source, onFirst, onSecond, onThird, onFourth, onFifth, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
