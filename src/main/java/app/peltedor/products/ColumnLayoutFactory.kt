/*
 * Builds a new vertical linear layout with a generated id, children aligned to the end and
 * centered vertically.
 */
package app.peltedor.products

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

internal class ColumnLayoutFactory(private val context: Context) : Function0<View> {
    override fun invoke(): View = LinearLayout(context).also {
        it.id = View.generateViewId()
        it.orientation = LinearLayout.VERTICAL
        it.gravity = Gravity.END
        // Replaces only the vertical gravity bits, so END stays.
        it.setVerticalGravity(Gravity.CENTER_VERTICAL)
    }

}
