/*
 * Returns a new, unconfigured View in the stored context on every call.
 */
package cart

import android.content.Context
import android.view.View

/**
 * Creates a plain [View].
 */
class PlaceholderViewFactory(private val context: Context) : () -> View {
    override fun invoke() = View(context)
}
