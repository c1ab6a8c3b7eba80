/*
 * Replays a ColourwaySliderKt.SelectedIndicator call with a stored product and offset on a given
 * Composer, returning Unit.
 */
package app.plp;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import product.ProductItem;
import androidx.compose.runtime.Composer;

public final class FloatContent implements Function2 {
    public final ProductItem product;
    public final float offset;
    public final int changed;

    /**
     * The parameters arrive as offset, changed, product, which differs from the call order of
     * product then offset. Callers must follow this constructor's order.
     */
    public FloatContent(float offset, int changed, ProductItem product) {
        this.product = product;
        this.offset = offset;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed | 1 keeps the stored flag bits and sets the lowest one, so the replay runs
        // rather than skips; for example, 4 becomes 5.
        ColourwaySliderKt.SelectedIndicator(this.product, this.offset, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
