/*
 * Draws a filled circle on the Canvas argument, in the color that ColorProvider resolves for the
 * captured enabled flag with true as the second input. The radius is half of Palette.indicatorSize
 * in pixels, so 20 pixels gives 10. The Size2's packedSize is the next drawCircle argument.
 */
package app.slider;

import kotlin.Unit;
import canvas.Canvas;
import kotlin.jvm.functions.Function2;
import geometry.Size2;

public final class EnabledColorInvoker implements Function2 {
    public final ColorProvider colors;
    public final boolean enabled;

    public EnabledColorInvoker(final ColorProvider colors, final boolean enabled) {
        this.colors = colors;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Canvas drawable = (Canvas)o;
        final Size2 size = (Size2)o2;
        final Palette palette = Palette.INSTANCE;
        final long color = this.colors.resolve(this.enabled, true);
        final float indicatorSize = Palette.indicatorSize;
        final long packedSize = size.packedSize;
        Canvas.drawCircle(drawable, color, drawable.toPx(indicatorSize) / 2.0f, packedSize, null, 120);
        return Unit.INSTANCE;
    }
}
