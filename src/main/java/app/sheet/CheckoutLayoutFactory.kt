/*
 * Creates a horizontal row with a freshly generated ID and children centered both ways, whose
 * click sends the user to checkout through CheckoutSummary.
 */
package app.sheet

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class CheckoutLayoutFactory(
    private val context: Context,
    private val summary: CheckoutSummary
) : Function0<View> {
    override fun invoke(): View {
        val container = LinearLayout(context)
        container.id = View.generateViewId()
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER
        container.setOnClickListener(CheckoutClickListener(summary))
        return container
    }
}
