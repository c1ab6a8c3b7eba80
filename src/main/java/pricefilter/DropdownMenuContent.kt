/*
 * Fills an open price menu by wrapping onSelected and the expanded flag in one ClearOnSelected
 * handler. showPriceOptions then draws the options for this index and mode.
 */
package pricefilter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DropdownMenuContent(private val index: Int, private val mode: Int, private val label: String, private val selectedValue: String, private val options: List<String>, private val state: MutableState<Boolean>, private val onSelected: (String) -> Unit) {
    @Composable
    operator fun invoke(exposedDropdownMenuScope: ColumnScope) {
        // The handler is rebuilt only when onSelected changes, so a new state on its own keeps the
        // old handler.
        val clearOnSelected = remember(onSelected) { ClearOnSelected(onSelected, state) }
        showPriceOptions(index, mode, options, label, selectedValue, clearOnSelected)
    }
}
