package app.compose3

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState

/**
 * Creates a view with [factory] and stores it in [viewState].
 */
class StatefulViewFactory<T : View>(
    private val factory: (Context) -> T,
    private val viewState: MutableState<T?>
) : Function1<Context, T> {
    override fun invoke(context: Context): T {
        val view = factory(context)
        // Writing the view into state recomposes its readers, so the player can be attached once
        // the view exists.
        viewState.value = view
        return view
    }
}
