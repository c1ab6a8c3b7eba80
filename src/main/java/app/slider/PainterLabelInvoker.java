/*
 * Mirrors PainterInvoker but holds a PainterResource and calls
 * ActionButtonComposable.showWithLabel rather than show. It passes the captured painter, label,
 * Modifier and long duration, then the Composer taken from invoke's first argument. invoke's
 * second argument is turned into an int and dropped.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import painter.PainterResource;
import androidx.compose.runtime.Composer;

public final class PainterLabelInvoker implements Function2 {
    public final PainterResource painter;
    public final String label;
    public final Modifier modifier;
    /**
     * duration is a long passed to showWithLabel as is.
     */
    public final long duration;
    public final int flags;
    public final int contentType;

    /**
     * Parameter order matches the call in invoke. flags and contentType are both ints, so a swap
     * compiles but changes which one gets bit 0x1.
     */
    public PainterLabelInvoker(final PainterResource painter, final String label, final Modifier modifier, final long duration, final int flags, final int contentType) {
        this.painter = painter;
        this.label = label;
        this.modifier = modifier;
        this.duration = duration;
        this.flags = flags;
        this.contentType = contentType;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // flags gets bit 0x1 set before RecomposeScopeImplKt.updateChangedFlags, so 2 becomes 3. contentType goes last, unchanged.
        ActionButtonComposable.showWithLabel(this.painter, this.label, this.modifier, this.duration, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), this.contentType);
        return Unit.INSTANCE;
    }
}
