/*
 * Sets the enabled flag when a() on the event returns true or the query is non-empty, then passes
 * the flag to onChange.
 */
package app.search.ui

import androidx.compose.runtime.MutableState

class SearchQueryChangeHandler(private val onChange: (Boolean) -> Unit, private val queryState: MutableState<String>, private val enabledState: MutableState<Boolean>) : (d4.g0_2) -> Unit {
    override fun invoke(focusState: d4.g0_2) {
        val shouldEnable = focusState.a() || queryState.value.isNotEmpty()
        enabledState.value = shouldEnable
        onChange(enabledState.value)
    }
}
