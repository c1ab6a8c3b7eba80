package app.navigation3

import android.graphics.Canvas

/** Draws a linear gradient overlay using the given top/bottom colors. */
class GradientOverlayDrawer(val topColor: Long, val bottomColor: Long) : (h4.c_2) -> Unit {
    override fun invoke(drawScope: h4.c_2) {
        Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
        val nativeCanvas: Canvas = f4.e0_2.a(drawScope.p1().a())
        // saveLayer and restoreToCount bracket the drawing, and saveCount returns the canvas to
        // exactly this level.
        val saveCount = nativeCanvas.saveLayer(null, null)
        drawScope.H1()
        val colors = listOf(androidx.compose.ui.graphics.Color(topColor.toULong()), androidx.compose.ui.graphics.Color(bottomColor.toULong()))
        val brush = f4.u1_2(0L, 9187343241974906880L, colors)
        // Offsets and sizes are packed as two float bit patterns in one long
        val topLeft = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        // c() holds width in the high 32 bits and height in the low 32 bits.
        val width = Float.fromBits((drawScope.c() shr 32).toInt())
        val height = Float.fromBits((drawScope.c() and 0xffffffffL).toInt())
        val widthBits = width.toRawBits().toLong()
        // For example, 100f by 50f packs to 0x42C8000042480000. topLeft is 0 because 0.0f has
        // all-zero bits.
        val size = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        h4.e_2.Q0(drawScope, brush, topLeft, size, 0.0f, null, 56)
        nativeCanvas.restoreToCount(saveCount)
    }
}
