/*
 * Serializable config holding an integer price picker step size and a list of URL strings.
 */
package app.registry

@kotlinx.serialization.Serializable
data class SearchCategoryHorizontalFilterConfig(
    val priceFilterPickerStepSize: Int,
    val searchCategoryHorizontalFilterUrls: List<String>
)
