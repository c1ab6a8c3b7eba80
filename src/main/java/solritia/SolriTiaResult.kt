/*
 * Decoded result list; an absent items key yields an empty list.
 */
package solritia

import kotlinx.serialization.Serializable

@Serializable
data class SolriTiaResult(
    val items: List<ProductItemContainer> = emptyList(),
)
