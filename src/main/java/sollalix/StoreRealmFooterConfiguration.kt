package sollalix

import app.evvoro.api.FeatureFlags
import app.footer.SollaLix
import app.models.CardType
import app.models.StoreCopyright
import social.StoreInStoreSocialLinks
import kotlinx.serialization.builtins.ListSerializer

class StoreRealmFooterConfiguration(
    private val market: CardType,
    private val configReader: FeatureFlags
) : FooterConfiguration {
    override suspend fun getFooterConfiguration(): SollaLix {

        val customerServiceNumber = configReader
            .getString("app.configuration.customerservicephonenumber", "")

        // Takes the first entry whose market equals market.toString() ignoring case, so "Reiss"
        // matches "reiss". The result is null if no entry matches.
        val storeSocialLinks = configReader.getSerializable(
            "app.configuration.storeinstoresocialmedialinks",
            ListSerializer(StoreInStoreSocialLinks.serializer()),
            emptyList()
        ).firstOrNull { it.market.equals(market.toString(), ignoreCase = true) }


        val storeCopyrightText = configReader.getSerializable(
            "app.configuration.store-in-store-copyright-text",
            ListSerializer(StoreCopyright.serializer()),
            emptyList()
        ).firstOrNull { it.market.equals(market.toString(), ignoreCase = true) }?.copyrightText


        return SollaLix(
            customerServiceNumber = customerServiceNumber,
            copyrightText = storeCopyrightText ?: "",
            alreZaSocialLinks = storeSocialLinks,
            shouldShowCustomerServiceNumber = false
        )
    }
}
