/*
 * Serializable payload of visitor id, parent visitor id and rejection type, encoded under the
 * capitalised keys set by SerialName.
 */
package app.consent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.consent.ConsentRequestDTO")
data class ConsentRequestDTO(
    @SerialName("VisitorID")
    val visitorID: String,
    @SerialName("ParentVisitorId")
    val parentVisitorId: String,
    @SerialName("RejectionType")
    val rejectionType: String
)
