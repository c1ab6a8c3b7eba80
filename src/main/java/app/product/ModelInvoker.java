/*
 * Replays ReviewsSheetKt.ReviewProductHeader for the stored reviews page whenever Compose invokes
 * it with a Composer.
 */
package app.product;

import reviews.ReviewsPage;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ModelInvoker implements Function2 {
    public final ReviewsPage model;

    public ModelInvoker(ReviewsPage model, int changed) {
        this.model = model;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The flags passed on are the constant 9, whatever was given to the constructor or
        // received as the Integer.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
        ReviewsSheetKt.ReviewProductHeader(model, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
