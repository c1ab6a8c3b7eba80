package cart

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * A [FrameLayout]-returning factory class. The layout gets a generated view id.
 */
class FrameLayoutFactory(private val context: Context) : () -> FrameLayout {
    override fun invoke() = FrameLayout(context).apply {
        // Each call assigns a fresh generated id to its layout.
        id = View.generateViewId()
    }
}
