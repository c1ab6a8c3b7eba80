/*
 * Replays SizeDefaults.shaped with the Composer handed to invoke and the captured Modifier, two
 * longs width and height, a ShapeSpec and a ComposableLambdaImpl.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import shapes.ShapeSpec;

public final class ShapedSizeInvoker implements Function2 {
    public final Modifier modifier;
    /**
     * width and height are both longs, so their constructor order must match shaped's; a swap
     * still compiles.
     */
    public final long width;
    public final long height;
    public final ShapeSpec shape;
    public final ComposableLambdaImpl style;

    public ShapedSizeInvoker(final Modifier modifier, final long width, final long height, final ShapeSpec shape, final ComposableLambdaImpl style, final int n) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.style = style;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second invoke argument is turned into an int but plays no part in the call.
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // The fixed value 196609 goes to RecomposeScopeImplKt.updateChangedFlags on every call, and no captured value affects it.
        SizeDefaults.shaped(this.modifier, this.width, this.height, this.shape, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
