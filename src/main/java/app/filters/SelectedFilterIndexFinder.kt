/*
 * Finds the index of the first filter whose optionStates matches filterType once both are
 * normalised, so "Size_Range" matches "size range"; returns -1 when nothing matches.
 */
package app.filters

import app.ui.components.FiltersState

internal class SelectedFilterIndexFinder(
    private val filterType: String,
    private val filterGroup: FiltersState
) {

    fun find(): Int {
        val normalize = NameNormalizer()

        return filterGroup
            .otherFilters
            .indexOfFirst { filter ->
                normalize(filter.filterInfo.optionStates)
                    .equals(
                        normalize(filterType),
                        ignoreCase = true
                    )
            }
    }
}
