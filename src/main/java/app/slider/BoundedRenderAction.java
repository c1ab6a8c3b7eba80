/*
 * Captures the color, shape and click handler of one Surfaces.scrim call and replays that call
 * with the Composer passed to invoke; the int argument is unboxed and discarded.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class BoundedRenderAction implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final androidx.compose.ui.graphics.Shape shape;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public BoundedRenderAction(long color, androidx.compose.ui.graphics.Shape shape, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.color = color;
        this.shape = shape;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on in the captured mask, as in the other replay actions.
        Surfaces.scrim(this.color, this.shape, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
