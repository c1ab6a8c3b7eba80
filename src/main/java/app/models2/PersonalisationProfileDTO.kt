/*
 * Decoded profile response in which each property reads the JSON key named in its @SerialName and
 * is null when that key is absent.
 */
package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.appsession.models.PersonalisationProfileDTO")
data class PersonalisationProfileDTO(
    @SerialName("intel_recs") val jalviVo: JalviVo? = null,
    @SerialName("foryou_titles") val foryouTitles: List<String>? = null,
    @SerialName("hashed_data") val hashedData: HashedData? = null
)
