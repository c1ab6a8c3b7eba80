package social

import app.models.SocialMediaLink
import kotlinx.serialization.Serializable

/** The social media links that one market's store-in-store footer shows. */
@Serializable
data class StoreInStoreSocialLinks(
    val market: String,
    val links: List<SocialMediaLink>,
)
