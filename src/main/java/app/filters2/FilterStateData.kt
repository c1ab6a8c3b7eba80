package app.filters2

/**
 * One entry of the product list's horizontal filter bar: the filter it opens, its label, and
 * whether a value of it is applied.
 */
data class FilterStateData(
    val type: HorizontalFilterType,
    val label: String,
    val isSelected: Boolean,
)

/** What a horizontal filter bar entry opens in the filter sheet: one facet, or all of them. */
sealed class HorizontalFilterType {
    data object All : HorizontalFilterType()

    data class Facet(val code: String) : HorizontalFilterType()
}
