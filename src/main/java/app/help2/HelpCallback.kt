/*
 * Wraps two unrelated operations in one single-argument function type, chosen by mode. Mode 0
 * treats the owner as a HelpViewModel and forwards a URL string to it. Any other mode treats the
 * owner as a supplier of a LazyLayoutItemProvider and returns the position of the key passed in.
 */
package app.help2

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import app.help.HelpViewModel

class HelpCallback(private val owner: Any, private val mode: Int) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                with(owner as HelpViewModel) {
                    val url = p1 as String
                    // Only links outside the help center are handed to the view model.
                    if (!url.contains("hc") && !url.contains("zendesk")) {
                        navigateLink(url)
                    }
                }
            }
            else -> {
                // Index of the item with the given key, or -1.
                @Suppress("UNCHECKED_CAST") val itemProvider = (owner as () -> LazyLayoutItemProvider).invoke()
                val count = itemProvider.itemCount
                var index = -1
                // The scan runs from 0 upward and stops at the first match, so a duplicate key
                // resolves to its lowest index; with zero items the loop never runs and -1 is
                // returned.
                for (i in 0..<count) {
                    val key = itemProvider.getKey(i)
                    if (key == p1) {
                        index = i
                        break
                    }
                }
                index
            }
        }
    }
}
