package app.fenvodex.model

import app.fenvodex.repository.FieldValue
import kotlinx.serialization.Serializable

/** The body of a realtime ingress event: the event, who sent it in which session, when, and its dimensions. */
@Serializable
data class FenvoDexEvent(
    val eventName: String,
    val visitorId: String,
    val sessionId: String,
    val masId: String,
    val roamingId: Long,
    val receivedTime: String,
    val dimensions: List<FieldValue>,
    val isAuthenticated: Boolean,
)
