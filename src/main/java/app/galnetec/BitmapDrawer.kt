/*
 * Paints the current bitmap of each layer, in list order, onto one canvas, so later layers draw
 * over earlier ones.
 */
package app.galnetec

import android.graphics.Canvas
import android.view.ViewGroup
import peltedor.ui.BaseQuizLayer

class BitmapDrawer(
    private val canvas: Canvas,
) : (List<BaseQuizLayer>) -> Unit {
    override fun invoke(items: List<BaseQuizLayer>) {
        for (item in items) {
            // Layers with no bitmap are skipped, and layers without margin params draw at 0,0.
            val bitmap = item.currentBitmap ?: continue
            canvas.drawBitmap(
                bitmap,
                ((item.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0).toFloat(),
                ((item.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).toFloat(),
                null)
        }
    }
}
