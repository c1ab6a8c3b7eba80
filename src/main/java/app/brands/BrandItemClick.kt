/*
 * Handles a click on a filter value row. It clears focus, hides the soft keyboard, looks up the
 * item's position in the searchable list, and reports that index and the filter group to
 * onSelected. The variant value picks which group type the entry is cast to.
 */
package app.brands

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.plp2.SearchableList
import app.ui.components.FilterGroup
import app.ui.components.ValueState

class BrandItemClick(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSelected: (Int, FilterGroup) -> Unit,
    private val searchableList: SearchableList<ValueState>,
    private val entry: FilterGroup,
    private val variant: Int
) : (ValueState) -> Unit {
    private val brandClick: (ValueState) -> Unit = { item ->
        val group = entry as FilterGroup.BrandFilterGroup
        focusManager.clearFocus(true)
        keyboardController?.hide()
        val index = searchableList.indexOf(item)
        onSelected(index, group)
    }

    private val rangeClick: (ValueState) -> Unit = { item ->
        val group = entry as FilterGroup.SofaRangeFilterGroup
        focusManager.clearFocus(true)
        keyboardController?.hide()
        val index = searchableList.indexOf(item)
        onSelected(index, group)
    }

    override fun invoke(item: ValueState) {
        // Variant 0 needs entry to be a BrandFilterGroup, and any other value needs a
        // SofaRangeFilterGroup, otherwise the cast throws ClassCastException.
        return when (variant) {
            0 -> this@BrandItemClick.brandClick.invoke(item)
            else -> this@BrandItemClick.rangeClick.invoke(item)
        }
    }
}
