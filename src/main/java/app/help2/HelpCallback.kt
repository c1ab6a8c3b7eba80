package app.help2

import androidx.lifecycle.viewModelScope
import app.help.HelpViewModel
import app.help.NavigateLinkCoroutine
import kotlinx.coroutines.launch
import l2.u1_2

class HelpCallback(private val owner: Any, private val mode: Int) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        // Mode 0 always returns Unit; other modes return the found index.
        return when (mode) {
            0 -> {
                with(owner as HelpViewModel) {
                    val url = p1 as String
                    // Only links outside the help center are handed to the view model.
                    if (!url.contains("hc") && !url.contains("zendesk")) {
                        // These are substring checks, so either text anywhere in the URL, not just
                        // in the host, skips the view model.
                        viewModelScope.launch(block = NavigateLinkCoroutine(this, url, null))
                    }
                }
            }
            else -> {
                // Index of the item with the given key, or -1.
                val itemProvider = (owner as u1_2).o.invoke()
                val count = itemProvider.a()
                var index = -1
                // The first matching key wins and keys are compared with equals; a count of 0
                // gives -1.
                for (i in 0..<count) {
                    val key = itemProvider.h(i)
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
