package app.plp.cat

import app.ui.components.FiltersState

/**
 * "Clear all filters" entry point. Re-applies [state] through [CatPLPViewModel.applyFiltersAndFetch]
 * with the filters parsed from an empty filter string and no default filters, so the same
 * request pipeline runs once instead of duplicating it.
 */
internal class ClearFiltersAndRequest(
    private val vm: CatPLPViewModel,
    private val state: FiltersState,
) {
    fun run() {
        // Parsing an empty string returns an empty map, so the request is sent with no filters.
        val keywordFilter = with(vm.catUrlConverter) { "".parseQueryFilters('_', '-') }
        vm.applyFiltersAndFetch(state, keywordFilter, emptyMap(), null)
    }
}
