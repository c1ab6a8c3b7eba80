package sollalix

import app.evvoro.api.FeatureFlags
import app.footer.SollaLix
import app.models.CardType
import app.models.SocialMediaLink
import kotlinx.serialization.builtins.ListSerializer

class BaseRealmFooterConfiguration(
    private val market: CardType,
    private val configReader: FeatureFlags
) : FooterConfiguration {

    override suspend fun getFooterConfiguration(): SollaLix {

        val customerServiceNumber = configReader
            .getString("app.configuration.customerservicephonenumber", "")

        val copyrightText = configReader
            .getString("app.configuration.copyright-text", "")

        // Decoded as a list of SocialMediaLink, with an empty list as the default.
        val socialLinks = configReader.getSerializable(
            "app.configuration.socialmedialinks",
            ListSerializer(SocialMediaLink.serializer()),
            emptyList()
        )

        return SollaLix(
            customerServiceNumber = customerServiceNumber,
            copyrightText = copyrightText,
            socialMediaLinks = socialLinks,
            shouldShowCustomerServiceNumber = market != CardType.reiss
        )
    }
}
