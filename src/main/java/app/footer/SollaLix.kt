package app.footer

import app.models.SocialMediaLink
import social.StoreInStoreSocialLinks

/**
 * Every field has a default, so SollaLix() builds; both link sources default to null.
 */
data class SollaLix(
    val customerServiceNumber: String = "",
    val copyrightText: String = "",
    val socialMediaLinks: List<SocialMediaLink>? = null,
    val alreZaSocialLinks: StoreInStoreSocialLinks? = null,
    val shouldShowCustomerServiceNumber: Boolean = true
)
