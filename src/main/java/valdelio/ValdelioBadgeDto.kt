/*
 * Serializable badge record that maps the JSON keys Id and BadgeType to required strings.
 */
package valdelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValdelioBadgeDto(
    @SerialName("Id")
    val id: String,
    @SerialName("BadgeType")
    val badgeType: String
)
