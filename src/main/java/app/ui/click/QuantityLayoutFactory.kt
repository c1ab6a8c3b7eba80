/*
 * Builds the horizontal, centered row that holds the quantity controls, with a generated id. It is
 * shown only when the owner's layer enables the quantity selector; otherwise it is GONE and takes
 * no space.
 */
package app.ui.click

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

internal class QuantityLayoutFactory(
    private val context: Context,
    private val owner: WelviZa,
) : () -> LinearLayout {

    override fun invoke(): LinearLayout {
        return LinearLayout(context).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER
            orientation = LinearLayout.HORIZONTAL
            visibility = if (owner.layer.isBottomSheetQuantityVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
