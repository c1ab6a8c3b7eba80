package app.consent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the complete opt-out record parsed from the UcmOptOutStatus cookie.
 */
@Serializable
@SerialName("totalplatform.agents.consent.OptOutRecord")
data class OptOutRecord(
    val visitorIds: List<String>,
    val parentVisitorId: String,
    val rejectionType: String
)
