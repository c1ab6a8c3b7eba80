/*
 * Decodes one Date and Price pair from JSON, keeping both as raw, unparsed strings.
 */
package app.lanrorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.cat.PriceHistory")
data class PriceHistory(
    @SerialName("Date")
    val date: String,
    @SerialName("Price")
    val price: String
)
