package app.helpcenter.webview

import android.webkit.WebView
import androidx.compose.ui.layout.Placeable

/** Kind 0 loads the URL into the WebView unless it is already showing it. */
class UrlLoadLambda(

    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val staticUrl = target as String
                val view = p1 as WebView
                if ((view.url == null) || (view.url != staticUrl)) { view.loadUrl(staticUrl) }
                Unit
            }
            else -> {
                val placeable = target as Placeable
                val placementScope = p1 as Placeable.PlacementScope
                // Right-to-left: place against the end edge of the parent
                with(placementScope) { placeable.placeRelative(0, 0) }
                Unit
            }
        }
    }
}
