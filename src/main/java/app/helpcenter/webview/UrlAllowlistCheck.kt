package app.helpcenter.webview

import android.net.Uri
import androidx.compose.foundation.layout.InsetsConsumingModifierNode
import androidx.compose.ui.node.TraversableNode

/**
 * Kind 0 tells whether a URL may load inside the help WebView: same host as
 * the start URL, or matching one of the allowed help-centre fragments.
 */
class UrlAllowlistCheck(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val staticUrl = target as String
                val actualUrl = p1 as String
                val baseHost = Uri.parse(staticUrl).host
                val currentHost = Uri.parse(actualUrl).host
                val allowedPrefix = setOf("hc", "zendesk", "terms", "privacypolicy")
                currentHost != null && (currentHost.equals(baseHost, ignoreCase = true) || allowedPrefix.any { f -> currentHost.contains(f, true) || Uri.parse(actualUrl).pathSegments.any { it.equals(f, true) } })
            }
            else -> {
                val parent_NsInsetsModifier = target as InsetsConsumingModifierNode
                val insets = p1 as TraversableNode?
                parent_NsInsetsModifier.o = (insets as InsetsConsumingModifierNode).p
                false
            }
        }
    }
}
