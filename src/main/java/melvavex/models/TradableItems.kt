/*
 * Serializable item entry where only itemNumber is required: decoding fails without it, while the
 * other fields default to null.
 */
package melvavex.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.melvavex.models.TradableItems")
data class TradableItems(
    val itemNumber: String,
    val colour: String? = null,
    val fit: String? = null,
    val inStock: Boolean? = null,
) {
    companion object
}
