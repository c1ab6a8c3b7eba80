/*
 * Reports whether the manager's view is visible, not fully transparent, attached to a parent, and
 * overlapping the display rectangle.
 */
package app.stories

import android.content.Context
import android.graphics.Rect
import android.view.View

class VisibleRectProvider(
    private val context: Context,
    private val view: PeltedorManager,
) : () -> Boolean {
    override fun invoke(): Boolean {
        this.view.let {
            if (it.visibility == View.VISIBLE && it.alpha != 0f && it.parent != null) {
                val visibleRect = Rect()
                it.getGlobalVisibleRect(visibleRect)
                val displayMetrics = context.resources.displayMetrics
                val windowRect = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
                // For example, a global rect of (0, 1900, 1080, 2100) on a 1080×1920 display
                // overlaps by 20 rows, so this returns true.
                return visibleRect.intersect(windowRect)
            }
        }

        return false
    }
}
