package app.helpcenter.webview

import android.webkit.WebView
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import v5.k_2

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
                val measure = p1 as Placeable.PlacementScope
                // Right-to-left: place against the end edge of the parent
                if (measure.g() != LayoutDirection.Ltr && measure.p() != 0) {
                    val maxWidth = measure.p() - placeable.a_6
                    val y = 0L.toInt()
                    Placeable.PlacementScope.b(measure, placeable)
                    placeable.o0(k_2.d((y.toLong() and 4294967295L) or ((maxWidth - y).toLong() shl 32), placeable.e_4), 0.0F, null)
                } else {
                    Placeable.PlacementScope.b(measure, placeable)
                    placeable.o0(k_2.d(0L, placeable.e_4), 0.0F, null)
                }
                Unit
            }
        }
    }
}
