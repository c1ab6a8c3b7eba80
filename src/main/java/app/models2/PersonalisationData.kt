/*
 * Serializable wrapper for masid; the default lets decoding succeed when that key is absent.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.appsession.models.PersonalisationData")
data class PersonalisationData(
    @SerialName("masid")
    val masId: String = ""
)
