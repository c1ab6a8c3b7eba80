/*
 * One time slot within a scheduled event; every property is required, and the dates stay as
 * unparsed strings.
 */
package welrazo.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.welraZo.models.network.SlotDTO")
data class SlotDTO(
    val slotId: Int,
    val startDate: String,
    val endDate: String,
    val slotType: Int
)
