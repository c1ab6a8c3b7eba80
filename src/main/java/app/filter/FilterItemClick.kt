/*
 * Handles a click on a range filter value by running three steps in order: the state call, the
 * optional dismiss call, then the selection callback.
 */
package app.filter

import app.plp2.SearchableList
import app.ui.components.FilterGroup
import app.ui.components.ValueState
import d4.o_2
import z4.s3_2

class FilterItemClick(
    private val state: o_2,
    private val onDismiss: s3_2?,
    private val onSelect: (Int?, FilterGroup.SofaRangeFilterGroup) -> Unit,
    private val selection: SearchableList<ValueState>,
    private val filter: FilterGroup.SofaRangeFilterGroup,
) : (ValueState) -> Unit {
    override fun invoke(item: ValueState) {
        state.w(true)
        onDismiss?.a()
        // Reports the item's position within the searchable list, paired with the filter it
        // belongs to.
        onSelect(selection.indexOf(item), filter)
    }
}
