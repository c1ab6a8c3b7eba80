/*
 * Replays ProductComposablesKt.OptionButton with four stored callbacks, an index and a nullable
 * count when invoked as a (Composer, changed) lambda.
 */
package app.product;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

// Composable block delegating to ProductComposablesKt.OptionButton
public final class TapHandlersBlock implements Function2 {
    public final Function1 onTap;
    public final int index;
    public final Function1 onLongTap;
    /**
     * A boxed Integer, so it may be null; it is forwarded as-is without unboxing.
     */
    public final Integer count;
    public final Function1 onSwipe;
    public final Function1 onHover;

    public TapHandlersBlock(Function1 onTap, int index, Function1 onLongTap,
                           Integer count, Function1 onSwipe, Function1 onHover,
                           int flags) {
        this.onTap = onTap;
        this.index = index;
        this.onLongTap = onLongTap;
        this.count = count;
        this.onSwipe = onSwipe;
        this.onHover = onHover;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        // Fixed changed value; neither the incoming changed argument nor any stored field affects
        // it.
        int masked = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments keep constructor order, with the composer and mask appended after onHover.
        ProductComposablesKt.OptionButton(onTap, index, onLongTap, count, onSwipe, onHover, composerObj, masked);
        return Unit.INSTANCE;
    }
}
