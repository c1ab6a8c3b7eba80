/*
 * Holds one scheduled event as decoded by kotlinx.serialization, with its slots nested as SlotDTO
 * values and every date kept as a raw string.
 */
package welrazo.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A property with a null default may be missing from the input, but if any other property is
 * absent, decoding fails.
 */
@Serializable
@SerialName("totalplatform.agents.welraZo.models.network.ScheduledEventDTO")
data class ScheduledEventDTO(
    val eventId: Int,
    val eventCode: String? = null,
    val eventTypeCode: ChannelType,
    val startDate: String,
    val endDate: String,
    val registrationStartDate: String,
    val registrationEndDate: String,
    val eventKey: String? = null,
    val previewStartDate: String,
    val previewEndDate: String,
    val previewKey: String? = null,
    val invitationOnly: Boolean,
    val mediaCode: String? = null,
    val slots: List<SlotDTO>,
    val configuration: Map<String, String>,
    val brandingName: String? = null,
    val searchConnection: String? = null
)
