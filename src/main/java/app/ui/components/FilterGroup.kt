/*
 * Models one filter group for the filter UI: its id, display name and kind, a ValueState for each
 * option, and a FilterSelection that records two things: whether the group is the open facet and
 * whether any of its options are selected. FilterInfo's secondary constructors take Facet,
 * SearchFilter or FilterItem sources, normalize the display name and derive a FilterKind.
 * FilterMapper turns each source's options, plus a map of selected filter values, into ValueStates
 * and a FilterSelection. The brand and sofa-range groups also build a sectioned list once, at
 * construction, from their options, and the copy extension rebuilds the same subclass so that list
 * follows new options.
 */
package app.ui.components

import app.lanrorio.FilterOption
import app.lanrorio.SearchFilter
import app.filters2.FilterItem
import app.ui.components.FiltersState.FilterSelection
import app.ui.components.ValueState.FilterKind
import app.ui.components.ValueState.SelectionState
import plp.models.welrazo.Facet
import plp.models.welrazo.FacetItem

/**
 * The subclasses redeclare these properties as constructor parameters so each gets data-class
 * equality, and a when over FilterGroup needs only these three branches.
 */
sealed class FilterGroup(
    open val filterInfo: FilterInfo,
    open val optionStates: List<ValueState>,
    open val selectionState: FilterSelection
) {

    data class FilterInfo(
        val id: String,
        val name: String?,
        val type: FilterKind
    ) {
        /** The id under the name that FiltersState and the filter screens read. */
        val filterId: String get() = id

        /**
         * The facet code is kept as given, whereas the SearchFilter constructor below lowercases
         * its name, so ids from the two sources can differ in case for the same filter.
         */
        constructor(facet: Facet) : this (
            facet.code, FilterNameMapper.normalize(facet.title), kindOf(facet.code)
        )
        constructor(filter: SearchFilter) : this (
            filter.name.lowercase(), FilterNameMapper.normalize(filter.displayName), kindOf(filter.name)
        )
        constructor(filter: FilterItem) : this (
            filter.name, FilterNameMapper.normalize(filter.displayName), kindOfItem(filter)
        )

        object FilterNameMapper {
            // Always returns lowercase, and matching is case-insensitive, so "SI" becomes "size"
            // and "Colour" becomes "colour".
            fun normalize(name: String) = when (name.lowercase()) {
                "sub" -> "category"
                "si" -> "size"
                else -> name.lowercase()
            }
        }

        companion object {
            /**
             * Matches ignoring case, so "SofaRange" gives Range2 and "PRICE" gives Price, and
             * every other name gives Filter.
             */
            private fun kindOf(name: String) = when (name.lowercase()) {
                "brand" -> FilterKind.Brand
                "price" -> FilterKind.Price
                "sofarange" -> FilterKind.Range2
                else -> FilterKind.Filter
            }
            /**
             * Only a FilterItem.Filter can become Brand or Range2, and only FilterItem.Price
             * becomes Price, so a FilterItem.Filter named "price" gets Filter here, unlike kindOf.
             */
            private fun kindOfItem(filter: FilterItem): FilterKind = when (filter) {
                is FilterItem.Filter -> when {
                    filter.name.equals("brand", true) -> FilterKind.Brand
                    filter.name.equals("sofarange", true) -> FilterKind.Range2
                    else -> FilterKind.Filter
                }
                is FilterItem.Price -> FilterKind.Price
                else -> FilterKind.Filter
            }
        }
    }

    data class StandardFilterGroup(
        override val filterInfo: FilterInfo,
        override val optionStates: List<ValueState>,
        override val selectionState: FilterSelection
    ) : FilterGroup(filterInfo, optionStates, selectionState)

    data class BrandFilterGroup(
        override val filterInfo: FilterInfo,
        override val optionStates: List<ValueState>,
        override val selectionState: FilterSelection
    ) : FilterGroup(filterInfo, optionStates, selectionState) {

        /** The brand filter and its options, as the brand list (FilterBrandView) names them. */
        val brandFilter: FilterInfo get() = filterInfo
        val brandOptionStates: List<ValueState> get() = optionStates

        /**
         * The list is built once at construction. For options named acme, Zeta and beta in that
         * order, it reads "Popular Brands", acme, Zeta, beta, then "A", acme, "B", beta, "Z",
         * Zeta. An option in the first five therefore appears twice.
         */
        val orderedAlphabeticalBrands: List<BrandEntry> = buildList {
            // Popular Brands - first 5 brands (no proper sort order)
            add(BrandEntry.Section("Popular Brands"))
            addAll(
                optionStates
                    .take(5)
                    .map { BrandEntry.Item(brand = it) }
            )

            // All brands, sorted by name and grouped by their first letter
            val brands = optionStates.sortedWith(FilterNameComparator())
            // groupBy keeps keys in first-seen order, so the sections follow the sorted order.
            // Options with no "name" param share the "" key and sort ahead of the lettered
            // sections.
            brands.groupBy { it.params["name"]?.firstOrNull()?.toString()?.uppercase().orEmpty() }
                .forEach { (firstLetter, brandStates) ->
                    addAll(listOf(BrandEntry.Section(value = firstLetter)))
                    addAll(brandStates.map { BrandEntry.Item(brand = it) })
                }
        }

        // The ordered list takes part in hashing and the text form
        override fun hashCode(): Int {
            // The ordered list is built only from optionStates, so equal instances still
            // produce equal hashes.
            var result = filterInfo.hashCode()
            result = 31 * result + optionStates.hashCode()
            result = 31 * result + selectionState.hashCode()
            return 31 * result + orderedAlphabeticalBrands.hashCode()
        }

        override fun toString(): String =
            "BrandFilter(filter=" + filterInfo + ", optionStates=" + optionStates +
                ", selectionState=" + selectionState +
                ", orderedAlphabeticalBrands=" + orderedAlphabeticalBrands + ")"

        sealed class BrandEntry {
            data class Section(val value: String): BrandEntry()
            data class Item(val brand: ValueState) : BrandEntry()
        }
    }

    data class SofaRangeFilterGroup(
        override val filterInfo: FilterInfo,
        override val optionStates: List<ValueState>,
        override val selectionState: FilterSelection
    ) : FilterGroup(filterInfo, optionStates, selectionState) {

        /**
         * Built the same way as the brand list. Three options, ember, Aria and cove, give "Popular
         * Sofa Ranges", ember, Aria, cove, then "A", Aria, "C", cove, "E", ember.
         */
        val orderedAlphabeticalRanges: List<SofaRangeEntry> = buildList {
            // Popular Sofa Ranges - first 5 ranges (no proper sort order)
            add(SofaRangeEntry.Section("Popular Sofa Ranges"))
            addAll(
                optionStates
                    .take(5)
                    .map { SofaRangeEntry.Item(range = it) }
            )

            // All ranges, sorted by name and grouped by their first letter
            val ranges = optionStates.sortedWith(FilterNameComparator())
            ranges.groupBy { it.params["name"]?.firstOrNull()?.toString()?.uppercase().orEmpty() }
                .forEach { (firstLetter, rangeStates) ->
                    addAll(listOf(SofaRangeEntry.Section(value = firstLetter)))
                    addAll(rangeStates.map { SofaRangeEntry.Item(range = it) })
                }
        }

        // The ordered list takes part in hashing and the text form
        override fun hashCode(): Int {
            var result = filterInfo.hashCode()
            result = 31 * result + optionStates.hashCode()
            result = 31 * result + selectionState.hashCode()
            return 31 * result + orderedAlphabeticalRanges.hashCode()
        }

        override fun toString(): String =
            "SofaRangeFilter(filter=" + filterInfo + ", optionStates=" + optionStates +
                ", selectionState=" + selectionState +
                ", orderedAlphabeticalRanges=" + orderedAlphabeticalRanges + ")"

        sealed class SofaRangeEntry {
            data class Section(val value: String): SofaRangeEntry()
            data class Item(val range: ValueState) : SofaRangeEntry()
        }
    }

    object FilterMapper {

        /**
         * The map key must equal filter.name exactly, but the option value matches a selected
         * value ignoring case. A name missing from the map leaves every option unselected.
         */
        fun toOptionStates(filter: SearchFilter, selectedFilters: Map<String, List<String>>): List<ValueState> =
            filter.filterOptions.map { option: FilterOption ->
                val selected = selectedFilters[filter.name]?.any { selected ->
                    option.value.equals(selected, ignoreCase = true)
                } ?: false

                ValueState(option = option, selectionState = selected.toSelectionState())
            }

        /**
         * An item counts as selected if the facet already flags it or if its code appears exactly
         * in the selected list for facet.code. Name and value are stored lowercase, so the
         * comparator and the first-letter grouping see lowercase names.
         */
        fun toOptionStatesFromRange(facet: Facet, selectedFilters: Map<String, List<String>>): List<ValueState> =
            facet.facetItems.map { item: FacetItem ->
                val selectedCodes = selectedFilters[facet.code].orEmpty()
                val isSelected = item.selected || selectedCodes.contains(item.code)
                val option = mapOf(
                    "name" to item.title.lowercase(),
                    "value" to item.code.lowercase(),
                    "count" to item.count.toString(),
                    "url" to ""
                )
                ValueState(params = option, selectionState = isSelected.toSelectionState())
            }

        /**
         * The selection comes only from each option's own selected flag. No selected-filters map
         * is consulted here.
         */
        fun toOptionStatesFromFilter(filter: FilterItem.Filter): List<ValueState> = filter.options.map {
            ValueState(option = it, selectionState = it.selected.toSelectionState())
        }

        private fun Boolean.toSelectionState() = if (this) SelectionState.Selected else SelectionState.None

        fun stateFromSelectedKeys(
            filter: SearchFilter,
            selectedFacetCode: String?,
            selectedFilters: Map<String, List<String>>
        ): FilterSelection {
            val filterName = filter.name
            // Keys are compared with filter.name ignoring case, but the facet check below needs an
            // exact match, so "Brand" against a selectedFacetCode of "brand" counts as having
            // options but not as the open facet.
            val hasSelected = selectedFilters.keys.any { it.equals(filterName, ignoreCase = true) }
            val isSelectedFacet = selectedFacetCode == filterName

            return selectedStateOf(hasSelected, isSelectedFacet)
        }

        fun stateFromRangeFilter(facet: Facet, selectedFacetCode: String?, selectedFilters: Map<String, List<String>>): FilterSelection {
            val filterCode = facet.code
            // Either the facet's own flag or an exact key match in selectedFilters counts as
            // having options.
            val hasSelected = facet.hasSelection || selectedFilters.containsKey(filterCode)
            val isSelectedFacet = selectedFacetCode == filterCode

            return selectedStateOf(hasSelected, isSelectedFacet)
        }

        fun stateFromOptions(filter: FilterItem.Filter, selectedFacetCode: String?): FilterSelection {
            // Only the options' own flags decide this. The facet check compares selectedFacetCode
            // with the item name exactly.
            val hasSelected = filter.options.any { it.selected }
            val isSelectedFacet = selectedFacetCode == filter.name

            return selectedStateOf(hasSelected, isSelectedFacet)
        }

        /**
         * Combines the two flags into one of four states. For example, hasSelected true with
         * isSelectedFacet false gives NotSelectedWithOptions, and both false gives
         * NotSelectedWithoutOptions.
         */
        fun selectedStateOf(hasSelected: Boolean, isSelectedFacet: Boolean) = when {
            hasSelected && isSelectedFacet ->
                FilterSelection.SelectedWithOptions

            hasSelected && !isSelectedFacet ->
                FilterSelection.NotSelectedWithOptions

            !hasSelected && isSelectedFacet ->
                FilterSelection.SelectedWithoutOptions

            else ->
                FilterSelection.NotSelectedWithoutOptions
        }

    }
}

/**
 * Each branch rebuilds the same subclass, so a caller holding a FilterGroup keeps the kind,
 * and the brand or range list is rebuilt from the new options. The data subclasses generate their
 * own copy, so this one, for a FilterGroup of any kind, stands outside the class.
 */
fun FilterGroup.copy(
    filterInfo: FilterGroup.FilterInfo = this.filterInfo,
    optionStates: List<ValueState> = this.optionStates,
    selectionState: FilterSelection = this.selectionState
): FilterGroup = when (this) {
    is FilterGroup.BrandFilterGroup -> FilterGroup.BrandFilterGroup(filterInfo, optionStates, selectionState)
    is FilterGroup.SofaRangeFilterGroup -> FilterGroup.SofaRangeFilterGroup(filterInfo, optionStates, selectionState)
    is FilterGroup.StandardFilterGroup -> FilterGroup.StandardFilterGroup(filterInfo, optionStates, selectionState)
}
