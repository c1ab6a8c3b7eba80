/*
 * Creates a vertical LinearLayout with a newly generated ID and default gravity, and each call
 * returns a new view.
 */
package app.sheet

import android.content.Context
import android.view.View
import android.widget.LinearLayout

class VerticalLayoutFactory(
    private val context: Context
) : Function0<View> {
    override fun invoke(): View {
        val column = LinearLayout(context)
        column.id = View.generateViewId()
        column.orientation = LinearLayout.VERTICAL
        return column
    }
}
