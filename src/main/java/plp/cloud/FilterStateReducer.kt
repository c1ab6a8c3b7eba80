/*
 * Implements PlpStateHandler by turning a FiltersState and a user action into a new FiltersState,
 * which it hands to a callback. The filter, price and sort actions also hand over a map of request
 * parameters. Entries in values are toggled by selectSort and sent under "feat", and filter groups
 * live in otherFilters. Their option ValueStates carry params keys such as "value", "min", "max",
 * "selectedMin" and "selectedMax". Option taps move through the toggled cycle, where Loading
 * counts as chosen just like Selected. withSelections writes new options back into the matching
 * group and sets its selected flag, and buildQueryParams rebuilds the whole parameter map from a
 * state using the same keys the actions send.
 */
package plp.cloud

import app.plp2.PlpStateHandler
import app.ui.components.FilterGroup
import app.ui.components.FiltersState
import app.ui.components.FiltersState.FilterSelection
import app.ui.components.ValueState

class FilterStateReducer : PlpStateHandler {

    /**
     * Clears the top-level selection and flips each filter whose selectedState is a SelectedFilter
     * to its not-selected form, keeping whether it had options; option states and values are left
     * as they are.
     */
    override fun loadPage(oldState: FiltersState, callback: (FiltersState) -> Unit) {
        val selectedValue = FiltersState.SelectionState.NotSelected
        val otherFilters = oldState.otherFilters.map { filter ->
            if (filter.selectedState is FilterSelection.SelectedFilter) {
                filter.copy(
                    selectedState = if (filter.selectedState is FilterSelection.SelectedWithOptions) {
                        FilterSelection.NotSelectedWithOptions
                    } else {
                        FilterSelection.NotSelectedWithoutOptions
                    }
                )
            } else {
                filter
            }
        }

        val newState = oldState.copy(
            selectedState = selectedValue,
            otherFilters = otherFilters
        )

        callback(newState)
    }

    /**
     * Resets every value and every option to SelectionState.None and leaves the top-level
     * selectedState untouched.
     */
    override fun reloadPage(oldState: FiltersState, callback: (FiltersState) -> Unit) {
        val notSelectedValuesStates = oldState.values.map {
            it.copy(selectionState = ValueState.SelectionState.None)
        }

        val notSelectedOtherFilters = oldState.otherFilters.map { filter ->
            val isPriceFilter = filter.filterInfo.type.equals("price", true)

            // Filters in any of the three listed selected variants become SelectedWithoutOptions
            // and all others NotSelectedWithoutOptions, so no filter keeps a with-options form
            // after this call.
            val notSelectedState =
                when (filter.selectedState) {
                    is FilterSelection.SelectedWithOptions, FilterSelection.SelectedWithoutOptions, FilterSelection.SelectedDisabled -> FilterSelection.SelectedWithoutOptions
                    else -> FilterSelection.NotSelectedWithoutOptions
                }

            filter.copy(
                selectedState = notSelectedState,
                optionStates = filter.optionStates.map {
                    if (isPriceFilter) {
                        val newState = it.copy(
                            params = it.params.toMutableMap().apply {
                                this["selectedMin"] = this["min"] ?: "0"
                                this["selectedMax"] = this["max"] ?: "0"
                            }
                        ).copy(selectionState = ValueState.SelectionState.None)
                        newState
                    } else {
                        it.copy(selectionState = ValueState.SelectionState.None)
                    }
                }
            )
        }

        val newState = oldState.copy(
            values = notSelectedValuesStates,
            otherFilters = notSelectedOtherFilters
        )

        callback(newState)
    }

    /**
     * Replaces the target filter's options with a single price option in the Loading state, then
     * hands the callback the new state plus minprice and maxprice values derived from the range.
     */
    override fun applyFilter(
        oldState: FiltersState,
        currentFilter: FilterGroup,
        range: ClosedFloatingPointRange<Float>,
        callback: (FiltersState, Map<String, List<String>>) -> Unit
    ) {
        // Both values are converted with toInt, which truncates toward zero, and the same integer
        // strings go into the Loading option's params and into the request map.
        val selectedMinPrice: Int = range.b().toInt()
        val selectedMaxPrice: Int = range.a().toInt()

        // The full min, max and currencyCode are carried over from the filter's first option,
        // defaulting to "0", "0" and the empty string; with no options the fallback has empty
        // params and None, so withSelections marks the filter SelectedWithoutOptions.
        val loadingPrice = currentFilter.optionStates.firstOrNull()?.let { oldMinMax ->
            val oldMin = oldMinMax.params["min"] ?: "0"
            val oldMax = oldMinMax.params["max"] ?: "0"
            val currencyCode = oldMinMax.params["currencyCode"] ?: ""
            ValueState(
                params = mapOf(
                    "min" to oldMin,
                    "max" to oldMax,
                    "selectedMin" to selectedMinPrice.toString(),
                    "selectedMax" to selectedMaxPrice.toString(),
                    "currencyCode" to currencyCode
                ),
                selectionState = ValueState.SelectionState.Loading
            )
        } ?: ValueState(
            params = emptyMap(),
            selectionState = ValueState.SelectionState.None
        )

        val newState = oldState.copy(
            otherFilters = withSelections(
                oldState.otherFilters,
                currentFilter.filterInfo.id,
                {
                    it.selectionState == ValueState.SelectionState.Loading || it.selectionState == ValueState.SelectionState.Selected
                },
                listOf(loadingPrice)
            )
        )

        // Prices are sent in whole units, as buildQueryParams sends them, e.g. a range of
        // 12.9..40.0 sends minprice "12" and maxprice "40".
        val params = mapOf(
            "minprice" to listOf(selectedMinPrice.toString()),
            "maxprice" to listOf(selectedMaxPrice.toString())
        )

        callback(newState, params)
    }

    /**
     * Toggles only the value at sortIndex, yet collects the "value" param of every value that ends
     * up Loading or Selected, so the feat list also includes values chosen earlier; an
     * out-of-range index toggles nothing.
     */
    override fun selectSort(
        sortIndex: Int,
        oldState: FiltersState,
        callback: UpdateStateAndRequestRef
    ) {

        val params = mutableListOf<String>()

        val newState = oldState.values.mapIndexed { index, value ->
            val newSelectionState = if (index == sortIndex) {
                value.selectionState.toggled()
            } else {
                value.selectionState
            }
            if (newSelectionState == ValueState.SelectionState.Loading || newSelectionState == ValueState.SelectionState.Selected) {
                value.params["value"]?.let { params.add(it) }
            }
            value.copy(selectionState = newSelectionState)
        }


        val newPlpState = oldState.copy(
            values = newState
        )

        val body = mapOf(
            "feat" to params
        )

        callback(newPlpState, body)
    }

    /**
     * Toggles the option at optionIndex and stores the options back into otherFilters by filter
     * id; the request map holds only the toggled option's value under the filter id, and stays
     * empty when that option is turned off, is Disabled or has no "value" param.
     */
    override fun selectFilterOption(
        optionIndex: Int, currentFilter: FilterGroup, oldState: FiltersState,
        callback: (FiltersState, Map<String, List<String>>) -> Unit
    ) {
        val params = mutableMapOf<String, MutableList<String>>()

        val newOptions = currentFilter.optionStates.mapIndexed { index, option ->
            if (optionIndex == index) {
                val newSelectionState = option.selectionState.toggled()

                if (newSelectionState == ValueState.SelectionState.Selected || newSelectionState == ValueState.SelectionState.Loading) {
                    option.params["value"]?.let { value ->
                        val oldParams = params[currentFilter.filterInfo.id]

                        if (oldParams != null) {
                            oldParams.add(value)
                        } else {
                            params[currentFilter.filterInfo.id] = mutableListOf(value)
                        }
                    }
                }

                option.copy(selectionState = newSelectionState)

            } else {
                option
            }
        }


        // The filter becomes SelectedWithOptions if any option is now Loading or Selected, else
        // SelectedWithoutOptions, so turning off its last option still leaves it in a selected
        // variant.
        val newState = oldState.copy(
            otherFilters = withSelections(
                oldState.otherFilters,
                currentFilter.filterInfo.id,
                {
                    it.selectionState == ValueState.SelectionState.Loading || it.selectionState == ValueState.SelectionState.Selected
                },
                newOptions
            )
        )

        callback(newState, params)
    }

    /**
     * Cycle for one option: NotSelected or None go to Loading, Loading goes to Selected, Selected
     * goes back to NotSelected, and Disabled never changes; the when lists all five states with no
     * else branch.
     */
    private fun ValueState.SelectionState.toggled(): ValueState.SelectionState {
        return when (this) {
            ValueState.SelectionState.Selected -> ValueState.SelectionState.NotSelected
            ValueState.SelectionState.Disabled -> ValueState.SelectionState.Disabled
            ValueState.SelectionState.Loading -> ValueState.SelectionState.Selected
            ValueState.SelectionState.NotSelected,
            ValueState.SelectionState.None -> ValueState.SelectionState.Loading
        }
    }

    // Puts the given options into the filter with the given id and marks that filter as selected
    private fun withSelections(
        filters: List<FilterGroup>,
        id: String,
        selectedCheck: (ValueState) -> Boolean,
        options: List<ValueState>
    ): ArrayList<FilterGroup> {
        // Keeps size and order; a filter with a different id is kept as the same object, every
        // filter sharing the id gets the same options, and if no id matches the result has the
        // same contents as the input.
        val out = ArrayList<FilterGroup>(filters.size)
        for (f in filters) {
            val e = if (f.filterInfo.id == id) {
                // An empty option list, or one where no option passes selectedCheck, gives
                // SelectedWithoutOptions.
                val sel =
                    if (options.isNotEmpty() && options.any(selectedCheck)) FilterSelection.SelectedWithOptions else FilterSelection.SelectedWithoutOptions
                f.copy(optionStates = options, selectedState = sel)
            } else f
            out.add(e)
        }
        return out
    }


    /**
     * Toggles the filter at index. A selected filter is reset and the top-level selection cleared,
     * while an unselected or disabled one becomes selected and is recorded in selectedState. Every
     * other filter in a selected variant is reset to its unselected form, and an index outside
     * otherFilters throws from the list lookup below.
     */
    override fun removeFilter(
        index: Int,
        oldState: FiltersState,
        callback: (FiltersState) -> Unit
    ) {
        // Read before mapping so the else branch can tell a Disabled filter, which returns as
        // SelectedDisabled, from a plain unselected one.
        val isSelectedDisabled =
            oldState.otherFilters[index].selectedState is FilterSelection.Disabled
        var selectedValueState: FiltersState.SelectionState =
            FiltersState.SelectionState.NotSelected
        val otherFiltersSorted = oldState.otherFilters.mapIndexed { filterIndex, filter ->
            val state = filter.selectedState
            if (index == filterIndex) {
                when (state) {

                    is FilterSelection.SelectedWithoutOptions -> {
                        selectedValueState = FiltersState.SelectionState.NotSelected
                        filter.copy(selectedState = FilterSelection.NotSelectedWithoutOptions)
                    }
                    is FilterSelection.SelectedWithOptions -> {
                        selectedValueState = FiltersState.SelectionState.NotSelected
                        filter.copy(selectedState = FilterSelection.NotSelectedWithOptions)
                    }
                    is FilterSelection.SelectedDisabled -> {
                        selectedValueState = FiltersState.SelectionState.NotSelected
                        filter.copy(selectedState = FilterSelection.Disabled)
                    }
                    else -> {
                        // Keeps the second pair of an existing Selected selectedState, else
                        // Pair(-1, ""), e.g. index 2 with id "brand" and no earlier selection
                        // gives Selected(Pair(2, "brand"), Pair(-1, "")).
                        val selectedPlpSorting =
                            (oldState.selectedState as? FiltersState.SelectionState.Selected)
                        val relevanceFilter = Pair(index, filter.filterInfo.id)

                        selectedValueState =
                            FiltersState.SelectionState.Selected(
                                relevanceFilter,
                                selectedPlpSorting?.selected ?: Pair(-1, "")
                            )

                        // Only options already Selected count here, not Loading ones, unlike in
                        // withSelections and buildQueryParams.
                        val hasSelected =
                            filter.optionStates.any { it.selectionState is ValueState.SelectionState.Selected }

                        val selectedFilterState = when {
                            isSelectedDisabled -> FilterSelection.SelectedDisabled
                            hasSelected -> FilterSelection.SelectedWithOptions
                            else -> FilterSelection.SelectedWithoutOptions
                        }
                        filter.copy(
                            selectedState = selectedFilterState
                        )
                    }
                }
            } else {
                // Clears selection on every other filter, mapping each selected variant to its
                // unselected counterpart and SelectedDisabled to Disabled.
                when (state) {
                    is FilterSelection.SelectedWithoutOptions -> {
                        filter.copy(selectedState = FilterSelection.NotSelectedWithoutOptions)
                    }

                    is FilterSelection.SelectedWithOptions -> {
                        filter.copy(selectedState = FilterSelection.NotSelectedWithOptions)
                    }

                    is FilterSelection.SelectedDisabled -> {
                        filter.copy(selectedState = FilterSelection.Disabled)
                    }

                    else -> filter
                }
            }
        }

        val newState = oldState.copy(
            otherFilters = otherFiltersSorted,
            selectedState = selectedValueState
        )

        callback(newState)
    }

    /**
     * Builds the request map from state alone: each filter's Loading or Selected option values go
     * under its id, chosen values go under "feat", and keys with nothing chosen are left out.
     */
    override fun buildQueryParams(filters: FiltersState): Map<String, List<String>> {
        val params = mutableMapOf<String, List<String>>()

        filters.otherFilters.forEach { filter: FilterGroup ->
            val minMaxPrice = filter.optionStates.firstOrNull()

            // A price filter is sent as minprice and maxprice only when the chosen range is
            // narrower than the full one, e.g. min 0, max 500, selectedMin 50 and selectedMax 500
            // give minprice ["50"] and maxprice ["500"]; raw strings are sent and a later price
            // filter overwrites an earlier one.
            if (filter.filterInfo.id.equals("price", true) && minMaxPrice != null) {
                // Missing or unparseable numbers count as 0.0, so a full-width range, or a price
                // option with none of these params, falls through to the generic option handling
                // below.
                val selectedMinPrice = minMaxPrice.params["selectedMin"]?.toDoubleOrNull() ?: 0.0
                val selectedMaxPrice = minMaxPrice.params["selectedMax"]?.toDoubleOrNull() ?: 0.0

                val minPrice = minMaxPrice.params["min"]?.toDoubleOrNull() ?: 0.0
                val maxPrice = minMaxPrice.params["max"]?.toDoubleOrNull() ?: 0.0

                if (selectedMinPrice > minPrice || selectedMaxPrice < maxPrice) {
                    params["minprice"] = listOf((minMaxPrice.params["selectedMin"] ?: "0"))
                    params["maxprice"] = listOf((minMaxPrice.params["selectedMax"] ?: "0"))
                    // Skips the generic option values for this filter, so a narrowed price filter
                    // contributes only minprice and maxprice.
                    return@forEach
                }
            }

            val value = filter.optionStates
                .filter { it.selectionState is ValueState.SelectionState.Selected || it.selectionState is ValueState.SelectionState.Loading }
                .mapNotNull { it.params["value"] }
            if (value.isNotEmpty()) {
                params[filter.filterInfo.id] = value
            }
        }

        val value = filters.values
            .filter { it.selectionState is ValueState.SelectionState.Selected || it.selectionState is ValueState.SelectionState.Loading }
            .mapNotNull { it.params["value"] }
        if (value.isNotEmpty()) {
            params["feat"] = value
        }
        return params
    }
}
