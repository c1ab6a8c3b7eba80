/*
 * Serializable item number with two nullable lists of LinkedItemsVerticalStyle, each empty when
 * absent rather than null.
 */
package product.models

import kotlinx.serialization.Serializable

@Serializable
data class StyleWith(
    val itemNumber: String? = null,
    val linkedItemsVerticalStyle: List<LinkedItemsVerticalStyle>? = emptyList(),
    val linkedItemsHorizontalStyle: List<LinkedItemsVerticalStyle>? = emptyList()
)
