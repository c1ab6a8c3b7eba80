package app.layout2

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.Window

object WindowHeights {

    // Display height minus the visible frame's top offset and any part of its bottom that extends past the display.
    fun getVisibleFrameHeight(window: Window): Int {
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val heightPixels = displayMetrics.heightPixels
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val top = rect.top
        val bottom = rect.bottom
        // Only the part of the frame below the display's bottom edge is subtracted; a frame that
        // ends above that edge subtracts nothing.
        val bottomOverflow = if (bottom > heightPixels) bottom - heightPixels else 0
        // Example: height 2000, top 80 and bottom 2100 give 2000 - (80 + 100) = 1820.
        return heightPixels - (top + bottomOverflow)
    }
}
