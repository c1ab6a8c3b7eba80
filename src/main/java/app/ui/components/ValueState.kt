/*
 * Flattens a filter option into string params and pairs them with a selection state. Each of the
 * two secondary constructors fills "name", "value" and "count" from its own option type. The
 * FilterOption one also lowercases name and value and adds "url". ValueLookup goes the other way,
 * from a value key back to the matching option's name.
 */
package app.ui.components

import app.lanrorio.FilterOption
import app.filters2.ItemNumbersFilterOption

data class ValueState(
    val params : Map<String, String>,
    val selectionState: SelectionState
) {

    sealed class FilterKind {

        data object Brand : FilterKind()
        data object Range2 : FilterKind()
        data object Price : FilterKind()
        data object Filter : FilterKind()

    }

    sealed class SelectionState {
        data object Loading : SelectionState()
        data object Disabled : SelectionState()
        data object Selected : SelectionState()
        data object None : SelectionState()
        data object NotSelected : SelectionState()

    }


    constructor(
        option: ItemNumbersFilterOption,
        selectionState: SelectionState
    ) : this(
        mapOf(
            "name" to option.name,
            "value" to option.value,
            "count" to option.count.toString(),
        ), selectionState
    )

    constructor(
        option: FilterOption,
        selectionState: SelectionState
    ) : this(
        mapOf(
            "name" to option.name.lowercase(),
            "value" to option.value.lowercase(),
            "count" to option.count,
            "url" to option.url
        ), selectionState
    )

    object ValueLookup {
        // Numeric names are scaled down by 100; other names are returned unchanged
        fun findValueByKey(targetKey: String, list: List<FilterOption>): String {
            // The match ignores case, and first throws NoSuchElementException when no option has
            // that value.
            val value = list.first { it.value.equals(targetKey, ignoreCase = true) }
            val name2 = value.name
            // This uses integer division, so "1999" becomes "19" and "50" becomes "0". A name such
            // as "12.5" fails toIntOrNull and is returned as is.
            return name2.toIntOrNull()?.div(100)?.toString() ?: name2
        }
    }
}
