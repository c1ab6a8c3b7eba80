/*
 * Builds the purchase button container: a horizontal, centered row with a generated id. Tapping it
 * runs BuyNowClickListener, which puts the owner into loading and starts the buy-now flow.
 */
package app.ui.click

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

internal class LayoutFactory(
    private val context: Context,
    private val owner: WelviZa,
) : () -> LinearLayout {

    override fun invoke(): LinearLayout {
        return LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setOnClickListener(BuyNowClickListener(owner))
        }
    }
}
