/*
 * Serializable entry holding an optional style number, category and stock flag plus TradableItems,
 * all defaulted so each may be absent.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.melvavex.models.Coords")
data class Coords(
    val styleNumber: String? = null,
    val category: String? = null,
    val inStock: Boolean? = null,
    val tradableItems: List<TradableItems> = emptyList(),
) {
    companion object
}
