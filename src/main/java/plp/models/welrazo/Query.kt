/*
 * Holds a listing query's facet selections, price bounds, page, flags and sort settings as a
 * serializable value whose fields all have defaults, so missing keys decode to them.
 */
package plp.models.welrazo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The default sort code bst and the label Bestsellers are separate values, so changing one leaves
 * the other unchanged.
 */
@Serializable
@SerialName("totalplatform.features.plp.models.welrazo.Query")
data class Query(
    val af: String = "",
    val facetSelection: List<FacetSelection> = emptyList(),
    val facetSelections: List<FacetSelections> = emptyList(),
    val maxPrice: Int = 0,
    val minPrice: Int = 0,
    val page: Int = 0,
    val selectedPriceBands: List<Int> = emptyList(),
    val showApiCall: Boolean = false,
    val showSearchFeedInfo: Boolean = true,
    val prefixImageUrlWithBaseUrl: Boolean = true,
    val sortFriendlyValue: String = "Bestsellers",
    val sort: String = "bst"
)
