/*
 * Holds the state for a product filter panel: featured option chips, grouped filters, the matching
 * product count and an overall selection state. Three secondary constructors turn three input
 * shapes into `FilterGroup` lists: `Facet` lists with a selected-values map, `FilterItem` lists,
 * and `SearchFilter` lists with a request params map. Each one picks the brand, sofarange or
 * standard group variant by name. It then derives a four-way `FilterSelection` from two tests:
 * whether any option is selected, and whether the group is the one named by the active filter id.
 * `FilterMerger` then copies price bounds from one group into another.
 */
package app.ui.components

import app.lanrorio.SearchFilter
import app.filters2.FilterItem
import plp.models.welrazo.Facet

/**
 * Every secondary constructor delegates here and fixes `selectedState` to `NotSelected`, so a
 * `Selected` value can only come from this primary constructor or from `copy`.
 */
data class FiltersState(
    val featuredFilters: List<ValueState>,
    val otherFilters: List<FilterGroup>,
    /**
     * The amount of products returned from the current filter set.
     */
    val filterResult: Int,
    @JvmField
    val selectedState: SelectionState,
) {


    /**
     * All four checks must hold. The no-argument constructor produces exactly this: empty lists, a
     * result of 0 and `NotSelected`. So `FiltersState().isDefault()` is true, while any group, any
     * featured value or a count of 1 makes it false.
     */
    fun isDefault(): Boolean {
        return featuredFilters.isEmpty() &&
                otherFilters.isEmpty() &&
                filterResult == 0 &&
                selectedState == SelectionState.NotSelected
    }

    /**
     * Builds groups from facets and leaves `featuredFilters` empty. All three branches call the
     * same two mappers with the same arguments; only the group subtype differs.
     */
    constructor(
        filterResult: Int,
        welraZoFilters: ArrayList<Facet>,
        filterId: String?,
        selectedFilters: Map<String, List<String>>,
    ) : this(
        featuredFilters = emptyList(),
        otherFilters = welraZoFilters.map {
            // The code is matched exactly and case-sensitively, unlike the other two constructors,
            // which lowercase names first. A code of "Brand" would fall through to a standard
            // group.
            when(it.code) {
                "brand" ->
                    FilterGroup.BrandFilterGroup(
                        filterInfo = FilterGroup.FilterInfo(it),
                        optionStates = FilterGroup.FilterMapper.toOptionStatesFromRange(it, selectedFilters),
                        selectionState = FilterGroup.FilterMapper.stateFromRangeFilter(it, filterId, selectedFilters)
                    )
                "sofarange" ->
                    FilterGroup.SofaRangeFilterGroup(
                        filterInfo = FilterGroup.FilterInfo(it),
                        optionStates = FilterGroup.FilterMapper.toOptionStatesFromRange(it, selectedFilters),
                        selectionState = FilterGroup.FilterMapper.stateFromRangeFilter(it, filterId, selectedFilters)
                    )
                else ->
                    FilterGroup.StandardFilterGroup(
                        filterInfo = FilterGroup.FilterInfo(it),
                        optionStates = FilterGroup.FilterMapper.toOptionStatesFromRange(it, selectedFilters),
                        selectionState = FilterGroup.FilterMapper.stateFromRangeFilter(it, filterId, selectedFilters)
                    )
            }
        },
        filterResult = filterResult,
        selectedState = SelectionState.NotSelected,
    )

    /**
     * Resolves to the `filterId` constructor with a null id, so the defaults there give an empty,
     * zero-count state.
     */
    constructor() : this(null)

    /**
     * Each option of every `Featured` item becomes its own `ValueState`, flattened into one list
     * and marked `Selected` when the option's `selected` flag is set. `Filter` and `Price` items
     * become groups, and any other item kind is dropped.
     */
    constructor(
        filterId: String?,
        filterResult: Int = 0,
        filters: List<FilterItem> = emptyList()
    ) : this(
        featuredFilters = filters.filterIsInstance<FilterItem.Featured>().flatMap { featuredFilter ->
            featuredFilter.options.map { options ->
                ValueState(
                    options,
                    selectionState = if (options.selected) ValueState.SelectionState.Selected else ValueState.SelectionState.None
                )
            }
        },
        otherFilters = filters.run {
            // The lowercased name only picks the variant, so "Brand" and "BRAND" both become brand
            // groups. The comparisons with `filterId` below still use the name's original case.
            val standardFilters = filterIsInstance<FilterItem.Filter>().map { filter ->
                when (filter.name.lowercase()) {
                    "brand" -> {
                        // Unlike the other branches, brand builds its option states inline from
                        // each option's own `selected` flag. For example, with `filterId` "Brand",
                        // name "Brand" and one selected option, the result is
                        // `SelectedWithOptions`. With no selected options and a different
                        // `filterId`, the result is `NotSelectedWithoutOptions`.
                        FilterGroup.BrandFilterGroup(
                            filterInfo = FilterGroup.FilterInfo(filter),
                            optionStates = filter.options.map {
                                ValueState(
                                    it,
                                    if (it.selected) ValueState.SelectionState.Selected else ValueState.SelectionState.None
                                )
                            },
                            selectionState = if (filter.options.any { it.selected }) {
                                if (filterId == filter.name) {
                                    FilterSelection.SelectedWithOptions
                                } else {
                                    FilterSelection.NotSelectedWithOptions
                                }
                            } else {
                                if (filterId == filter.name) {
                                    FilterSelection.SelectedWithoutOptions
                                } else {
                                    FilterSelection.NotSelectedWithoutOptions
                                }
                            }
                        )
                    }
                    "sofarange" -> {
                        FilterGroup.SofaRangeFilterGroup(
                            filterInfo = FilterGroup.FilterInfo(filter),
                            optionStates = FilterGroup.FilterMapper.toOptionStatesFromFilter(filter),
                            selectionState = FilterGroup.FilterMapper.stateFromOptions(filter, filterId)
                        )
                    }
                    else -> {
                        FilterGroup.StandardFilterGroup(
                            filterInfo = FilterGroup.FilterInfo(filter),
                            optionStates = FilterGroup.FilterMapper.toOptionStatesFromFilter(filter),
                            selectionState = FilterGroup.FilterMapper.stateFromOptions(filter, filterId)
                        )
                    }
                }
            }

            // A price range becomes a single `ValueState` whose params are strings under fixed
            // keys. For example, with min 0, max 1000, selectedMin 100 and selectedMax 1000, the
            // value is `Selected` because 100 > 0. The group gets a WithOptions state because the
            // selected range differs from the full range.
            val priceFilters = filterIsInstance<FilterItem.Price>().map { price ->
                FilterGroup.StandardFilterGroup(
                    filterInfo = FilterGroup.FilterInfo(price),
                    optionStates = listOf(
                        ValueState(
                            mapOf(
                                "min" to price.min.toString(),
                                "max" to price.max.toString(),
                                "selectedMin" to price.selectedMin.toString(),
                                "selectedMax" to price.selectedMax.toString(),
                                "currencyCode" to price.currencyCode
                            ),
                            if (price.selectedMin > price.min || price.selectedMax < price.max) ValueState.SelectionState.Selected
                            else ValueState.SelectionState.None
                        )
                    ),
                    selectionState = if (!(price.min == price.selectedMin && price.max == price.selectedMax)) {
                        if (filterId == price.name) {
                            FilterSelection.SelectedWithOptions
                        } else {
                            FilterSelection.NotSelectedWithOptions
                        }
                    } else {
                        if (filterId == price.name) {
                            FilterSelection.SelectedWithoutOptions
                        } else {
                            FilterSelection.NotSelectedWithoutOptions
                        }
                    }
                )
            }

            // Price groups always come before the other groups, whatever order the input list had.
            priceFilters + standardFilters
        },
        filterResult = filterResult,
        selectedState = SelectionState.NotSelected
    )

    /**
     * Names are lowercased only to choose a branch. Selection comes from the keys and values in
     * `paramsMap` rather than from flags on the options, and the currency code is passed in
     * separately. For brand, `paramsMap` is read under the filter's unmodified name, and an option
     * counts as selected when any listed value equals its value, ignoring case.
     */
    constructor(
        searchFilters: List<SearchFilter>,
        productCount: Int,
        selectedFilterId: String?,
        currency: String,
        paramsMap: Map<String, List<String>>,
    ) : this(
        featuredFilters = emptyList(),
        otherFilters = searchFilters.map {
            // The price branch reads its bounds from the filter's options by key, mapping
            // "min_price" and "max_price" to selectedMin and selectedMax. It is marked selected
            // whenever `paramsMap` has a "price" key in any letter case, whatever the values are.
            when(it.name.lowercase()) {
                "sofarange" ->
                    FilterGroup.SofaRangeFilterGroup(
                        filterInfo = FilterGroup.FilterInfo(it),
                        optionStates = FilterGroup.FilterMapper.toOptionStates(it, paramsMap),
                        selectionState = FilterGroup.FilterMapper.stateFromSelectedKeys(it, selectedFilterId, paramsMap)
                    )
                "price" ->
                    FilterGroup.StandardFilterGroup(
                        filterInfo = FilterGroup.FilterInfo(it),
                        optionStates =
                            listOf(
                                ValueState(
                                    mapOf(
                                        "min" to ValueState.ValueLookup.findValueByKey("min", it.filterOptions),
                                        "max" to ValueState.ValueLookup.findValueByKey("max", it.filterOptions),
                                        "selectedMin" to ValueState.ValueLookup.findValueByKey("min_price", it.filterOptions),
                                        "selectedMax" to ValueState.ValueLookup.findValueByKey("max_price", it.filterOptions),
                                        "currencyCode" to currency
                                    ),
                                    if (paramsMap.keys.any { it.equals("price", true) }) ValueState.SelectionState.Selected
                                    else ValueState.SelectionState.None
                                )
                            ),
                        selectionState = if (paramsMap.keys.any { it.equals("price", true) }) {
                            // The nullable `equals` with `ignoreCase` gives false for a null
                            // `selectedFilterId`, so no group is the selected one when no id is
                            // given.
                            if (selectedFilterId.equals(it.name, true)) {
                                FilterSelection.SelectedWithOptions
                            } else {
                                FilterSelection.NotSelectedWithOptions
                            }
                        } else {
                            if (selectedFilterId.equals(it.name, true)) {
                                FilterSelection.SelectedWithoutOptions
                            } else {
                                FilterSelection.NotSelectedWithoutOptions
                            }
                        }
                    )
                "brand" ->
                    FilterGroup.BrandFilterGroup(
                        filterInfo = FilterGroup.FilterInfo(it),
                        optionStates = it.filterOptions.map { option ->
                            ValueState(
                                option,
                                if (paramsMap[it.name]?.any { option.value.equals(it, true) } == true) ValueState.SelectionState.Selected else ValueState.SelectionState.None)
                        },
                        selectionState = FilterGroup.FilterMapper.stateFromSelectedKeys(it, selectedFilterId, paramsMap)
                    )
                else ->
                    FilterGroup.StandardFilterGroup(
                        filterInfo = FilterGroup.FilterInfo(it),
                        optionStates = FilterGroup.FilterMapper.toOptionStates(it, paramsMap),
                        selectionState = FilterGroup.FilterMapper.stateFromSelectedKeys(it, selectedFilterId, paramsMap)
                    )
            }
        },
        filterResult = productCount,
        selectedState = SelectionState.NotSelected,
    )

    /**
     * Operates on groups built by the constructors above, using the same string param keys as the
     * price groups.
     */
    object FilterMerger {
        // Acts only when the first group's id is "price", ignoring case. It keeps that group's
        // params but takes "min" and "max" from the second group, using "0" for any that is
        // missing. For example, {min 0, max 1000, selectedMin 100} merged with {min 50, max 500}
        // gives {min 50, max 500, selectedMin 100}. A first group with no option states ends up
        // with a single `Disabled` value with empty params.
        fun mergePriceFilters(filter: FilterGroup, value: FilterGroup): FilterGroup {
            return if (filter.filterInfo.filterId.equals("price", true)) {
                val newParams = filter.optionStates.firstOrNull()?.params?.toMutableMap()
                newParams?.put("max", value.optionStates.firstOrNull()?.params?.get("max") ?: "0")
                newParams?.put("min", value.optionStates.firstOrNull()?.params?.get("min") ?: "0")
                filter.copy(
                    optionStates = listOf(
                        filter.optionStates.firstOrNull()?.copy(
                            params = newParams?.toMap() ?: emptyMap()
                        ) ?: ValueState(emptyMap(), ValueState.SelectionState.Disabled)
                ))
            } else {
                // Non-price groups come back unchanged, and the second argument is ignored.
                filter
            }
        }
    }

    /**
     * The two sealed parents let callers test `is SelectedFilter` to learn whether a group is the
     * active one, apart from whether it has options. The constructors in this class only produce
     * the four WithOptions and WithoutOptions objects, never the two disabled ones.
     */
    sealed class FilterSelection {
        sealed class SelectedFilter : FilterSelection()

        data object SelectedWithOptions : SelectedFilter()

        data object SelectedWithoutOptions : SelectedFilter()

        data object SelectedDisabled : SelectedFilter()

        sealed class UnselectedFilter : FilterSelection()

        data object NotSelectedWithOptions : UnselectedFilter()

        data object NotSelectedWithoutOptions : UnselectedFilter()

        data object Disabled : UnselectedFilter()
    }

    /**
     * Specifies whether a given filter is currently selected or not.
     */
    sealed class SelectionState {
        /**
         * The pairs hold counts and titles for the chosen and the unchosen parts of the filter.
         */
        data class Selected(
            /**
             * Amount and title of the selection
             */
            val selected: Pair<Int, String>,
            /**
             *  Amount and title of the unselected part of the filter
             */
            val unselected: Pair<Int, String>
        ) : SelectionState()

        /**
         * `isDefault` compares against this object, so a `Selected` state makes the state
         * non-default even when both lists are empty.
         */
        data object NotSelected : SelectionState()
    }
}
