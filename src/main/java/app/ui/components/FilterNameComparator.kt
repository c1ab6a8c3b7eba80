/*
 * Orders ValueState options by their name param, ignoring case, for the alphabetical brand and
 * range lists.
 */
package app.ui.components

import java.util.Comparator

class FilterNameComparator : Comparator<ValueState> {
    override fun compare(first: ValueState, second: ValueState) = String.CASE_INSENSITIVE_ORDER.compare(
        first.params["name"] ?: "",
        second.params["name"] ?: ""
    )
}
