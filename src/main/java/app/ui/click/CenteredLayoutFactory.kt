/*
 * Creates a new centered LinearLayout on each call, each with its own freshly generated view id.
 */
package app.ui.click

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

internal class CenteredLayoutFactory(
    private val context: Context,
) : () -> LinearLayout {

    override fun invoke(): LinearLayout {
        return LinearLayout(context).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER
        }
    }
}
