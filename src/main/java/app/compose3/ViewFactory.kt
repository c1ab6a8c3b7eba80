package app.compose3

import android.content.Context
import android.view.TextureView

/**
 * Creates the [TextureView] that a player renders into.
 */
class ViewFactory : Function1<Context, TextureView> {
    /**
     * Returns a new TextureView on every call.
     */
    override fun invoke(context: Context): TextureView {
        return TextureView(context)
    }
}
