package app.brands

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.plp2.SearchableList
import app.ui.components.FilterGroup
import app.ui.components.ValueState

class BrandItemClick(
    private val dispatcher: FocusManager,
    private val callback: SoftwareKeyboardController?,
    private val onSelected: (Int, FilterGroup) -> Unit,
    private val mapper: SearchableList<ValueState>,
    private val entry: FilterGroup,
    private val variant: Int
) : (ValueState) -> Unit {
    /**
     * Focus is force-cleared and the keyboard hidden before the item's index and group are
     * reported.
     */
    private val toggle2: (ValueState) -> Unit = { composable ->
        val f = entry as FilterGroup.BrandFilterGroup
        dispatcher.clearFocus(true)
        callback?.hide()
        val integer = mapper.indexOf(composable)
        onSelected(integer, f)
    }

    private val toggle: (ValueState) -> Unit = { composable ->
        val f = entry as FilterGroup.SofaRangeFilterGroup
        dispatcher.clearFocus(true)
        callback?.hide()
        val integer = mapper.indexOf(composable)
        onSelected(integer, f)
    }

    override fun invoke(item: ValueState) {
        // Variant 0 casts the entry to BrandFilterGroup and any other variant casts it to
        // SofaRangeFilterGroup. A mismatched entry throws ClassCastException on the click.
        return when (variant) {
            0 -> this@BrandItemClick.toggle2.invoke(item)
            else -> this@BrandItemClick.toggle.invoke(item)
        }
    }
}
