/*
 * Wraps the events read from the key "events"; if that key is absent, the list is null rather than
 * empty.
 */
package welrazo.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.welraZo.models.network.ScheduledEventsResponseDTO")
data class ScheduledEventsResponseDTO(
    @SerialName("events")
    val scheduledEvents: List<ScheduledEventDTO>? = null
)
