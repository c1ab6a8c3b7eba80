/*
 * Serializable named event whose value is kept as a raw JsonElement, so any JSON shape decodes
 * without a fixed type.
 */
package pdp.models.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("totalplatform.core.pdpcomponents.models.network.SummaryBagEvent")
data class SummaryBagEvent (
    val name: String? = null,
    val value: JsonElement? = null
)
