/*
 * Serializable paging details; both page links are nullable and become null when missing from the
 * input.
 */
package app.filters2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.itemnumbers.ItemNumbersPagination")
data class ItemNumbersPagination(
    val pageSize: Int,
    val startItem: Int,
    val previousPageLink: String? = null,
    val nextPageLink: String? = null
)
