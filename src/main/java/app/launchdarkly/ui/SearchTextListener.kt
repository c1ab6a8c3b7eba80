/*
 * As a String callback, writes each new search text into a shared MutableState.
 */
package app.launchdarkly.ui

import androidx.compose.runtime.MutableState

class SearchTextListener(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(newText: String) {
        textState.value = newText
    }
}
