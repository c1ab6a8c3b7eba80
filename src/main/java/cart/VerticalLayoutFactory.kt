package cart

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A [LinearLayout]-returning factory class. The layout is vertical and centres its children vertically.
 */
class VerticalLayoutFactory(private val context: Context) : () -> LinearLayout {
    override fun invoke() = LinearLayout(context).apply {
        id = View.generateViewId()
        orientation = LinearLayout.VERTICAL
        // Children stack top to bottom and are centred vertically only; each layout gets its own
        // id.
        gravity = Gravity.CENTER_VERTICAL
    }
}
