package app.util

import android.view.View

/** Whether the view is laid out right to left (the stories SDK's views mirror their scrolling). */
fun View.isLayoutRtl(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL

object SetUtils {
    fun isLayoutRtl(layout: View): Boolean = layout.isLayoutRtl()
}
