/*
 * Creates a horizontal LinearLayout with a generated id and default gravity, for use as a plain
 * row.
 */
package app.ui.click

import android.content.Context
import android.view.View
import android.widget.LinearLayout

internal class RowLayoutFactory(
    private val context: Context,
) : () -> LinearLayout {

    override fun invoke(): LinearLayout {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            id = View.generateViewId()
        }
    }
}
