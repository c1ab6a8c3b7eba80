/*
 * Replays ProductComposablesKt.StockStatus for the captured stock option and three flags, so
 * Compose can redraw the stock status with a new Composer.
 */
package app.product;

import app.size.StockOption;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ToggleActionInvoker implements Function2 {
    public final StockOption model;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    /**
     * Change flags of the original call, reused for every replay instead of the Integer passed to
     * invoke.
     */
    public final int changedKey;

    public ToggleActionInvoker(StockOption model, boolean flagOne,
            boolean flagTwo, boolean flagThree, int changedKey) {
        this.model = model;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.changedKey = changedKey;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Bit 0 is forced on before RecomposeScopeImplKt.updateChangedFlags. For example, changedKey 6 becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedKey | 1);
        // The three booleans share a type, so their order against StockStatus' parameters is
        // checked only by position.
        ProductComposablesKt.StockStatus(model, flagOne, flagTwo, flagThree, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
