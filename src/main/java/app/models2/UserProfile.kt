package app.models2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Profile data of the user.
 */
@Serializable
@SerialName("totalplatform.agents.appsession.models.UserProfile")
data class UserProfile(
    /** The roaming profile ID of the user. */
    @SerialName("RPId")
    val roamingProfileId: String,

    /** The user's first name. */
    @SerialName("FirstName")
    val firstName: String? = null,

    @SerialName("ManualAudienceSegment")
    val manualAudienceSegment: String = ""
) {
    /**
     * Creates a copy of this profile, with the roaming profile ID set to empty.
     */
    fun withoutRoamingId(): UserProfile = copy(roamingProfileId = "")

    companion object {
        // Every field is blank or null, so by data class equality it equals any profile built with
        // an empty roaming ID and no name or segment.
        val EMPTY = UserProfile(
            roamingProfileId = "",
            firstName = null,
            manualAudienceSegment = ""
        )
    }
}
