/*
 * Draws a horizontal line of the given thickness across the full width of the draw area. It is
 * centered half a thickness below the top, so the stroke's upper edge sits at y = 0.
 */
package app.slider;

import kotlin.Unit;

public final class OffsetGradientAction implements kotlin.jvm.functions.Function1 {
    public final float thickness;
    public final long color;

    public OffsetGradientAction(float thickness, long color) {
        this.thickness = thickness;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        drawing.DrawScope drawBehind = (drawing.DrawScope) obj;
        float thickness = this.thickness;
        float strokeWidth = drawBehind.toPx(thickness);
        float startY = drawBehind.toPx(thickness);
        float divisor = 2;
        // x in the high 32 bits, y in the low 32 bits
        long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(startY / divisor) & 0xffffffffL;
        // The width is the high 32 bits of the packed size.
        float width = Float.intBitsToFloat((int) (drawBehind.getSize() >> 32));
        float endY = drawBehind.toPx(thickness) / divisor;
        long widthBits = Float.floatToRawIntBits(width);
        // Example: a 2 dp thickness at density 3 gives 6 px, so the line runs from (0, 3) to
        // (width, 3) with a 6 px stroke.
        long end = Float.floatToRawIntBits(endY) & 0xffffffffL | widthBits << 32;
        drawBehind.drawLine(this.color, start, end, strokeWidth);
        return Unit.INSTANCE;
    }
}
