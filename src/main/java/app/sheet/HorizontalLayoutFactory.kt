/*
 * Creates a horizontal LinearLayout with a newly generated ID whose children are centered
 * vertically, and each call returns a new view.
 */
package app.sheet

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class HorizontalLayoutFactory(
    private val context: Context
) : Function0<View> {
    override fun invoke(): View {
        val row = LinearLayout(context)
        row.id = View.generateViewId()
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        return row
    }
}
