/*
 * Builds a new frame layout with a generated id each time it is invoked.
 */
package app.peltedor.products

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

internal class CenteredFrameLayoutFactory(
    private val context: Context,
    private val container: ProductItemView,
) : Function0<View> {
    override fun invoke(): View = FrameLayout(context).also {
        // Changes the container, not the new layout, and does so again on every call.
        container.setGravity(Gravity.CENTER)
        it.id = View.generateViewId()
    }

}
