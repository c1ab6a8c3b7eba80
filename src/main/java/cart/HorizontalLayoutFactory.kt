package cart

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A [LinearLayout]-returning factory class. The layout is horizontal and centres its children.
 */
class HorizontalLayoutFactory(private val context: Context) : () -> LinearLayout {
    override fun invoke() = LinearLayout(context).apply {
        // Each layout gets its own generated id; children are centred on both axes.
        id = View.generateViewId()
        gravity = Gravity.CENTER
        orientation = LinearLayout.HORIZONTAL
    }
}
