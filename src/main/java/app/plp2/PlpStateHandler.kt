/*
 * Declares the product list filter and sort operations, each taking the current FiltersState and
 * handing its result back through a callback rather than a return value. The filter-changing calls
 * also pass back a map of names to lists of strings, while selectSort reports through an
 * UpdateStateAndRequestRef.
 */
package app.plp2

import app.ui.components.FilterGroup
import app.ui.components.FiltersState
import plp.cloud.UpdateStateAndRequestRef

interface PlpStateHandler {
    fun loadPage(
        filtersState: FiltersState,
        onResult: (FiltersState) -> Unit,
    )

    fun reloadPage(filtersState: FiltersState, onResult: (FiltersState) -> Unit)
    fun applyFilter(
        filtersState: FiltersState,
        filterGroup: FilterGroup,
        value: ClosedFloatingPointRange<Float>,
        onResult: (FiltersState, Map<String, List<String>>) -> Unit,
    )

    fun selectSort(
        sortById: Int,
        filtersState: FiltersState,
        requestRef: UpdateStateAndRequestRef,
    )

    fun selectFilterOption(
        filterOptionIndex: Int,
        filterCategory: FilterGroup,
        filtersState: FiltersState,
        onResult: (FiltersState, Map<String, List<String>>) -> Unit,
    )

    fun removeFilter(
        index: Int,
        filtersState: FiltersState,
        onResult: (FiltersState) -> Unit,
    )

    /**
     * A LinkedHashMap keeps its keys in insertion order, so callers see parameters in the order
     * the implementation adds them.
     */
    fun buildQueryParams(state: FiltersState): LinkedHashMap<String, List<String>>
}
