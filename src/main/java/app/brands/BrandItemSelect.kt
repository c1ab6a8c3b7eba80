/*
 * Brand-only selection handler: it clears focus and hides the keyboard, then sends the item's
 * index in the searchable list, together with the brand group, to onSelected.
 */
package app.brands

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.plp2.SearchableList
import app.ui.components.FilterGroup
import app.ui.components.ValueState

class BrandItemSelect(
    private val dispatcher: FocusManager,
    private val callback: SoftwareKeyboardController?,
    private val onSelected: (Int, FilterGroup) -> Unit,
    private val mapper: SearchableList<ValueState>,
    private val entry: FilterGroup.BrandFilterGroup
) : (ValueState) -> Unit {
        /**
         * Within with, this is the brand group, and it is passed to onSelected as the group.
         */
        override fun invoke(composable: ValueState) = with(entry as FilterGroup.BrandFilterGroup) {
            dispatcher.clearFocus(true)
            callback?.hide()
            val integer = mapper.indexOf(composable)
            onSelected(integer, this)
        }
    }
