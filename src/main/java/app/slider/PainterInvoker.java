/*
 * Repeats ActionButtonComposable.show with a captured ImageResource, label, Modifier and long
 * duration, plus the Composer from invoke. flags gets bit 0x1 set before
 * RecomposeScopeImplKt.updateChangedFlags, so 2 arrives as 3. contentType goes last, unchanged.
 * PainterLabelInvoker is the same except for the resource type and the method it calls.
 */
package app.slider;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import image.ImageResource;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class PainterInvoker implements Function2 {
    public final ImageResource painter;
    public final String label;
    public final Modifier modifier;
    public final long duration;
    public final int flags;
    public final int contentType;

    public PainterInvoker(final ImageResource painter, final String label, final Modifier modifier, final long duration, final int flags, final int contentType) {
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
        // The Composer goes directly after duration and before the two int values.
        ActionButtonComposable.show(this.painter, this.label, this.modifier, this.duration, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), this.contentType);
        return Unit.INSTANCE;
    }
}
