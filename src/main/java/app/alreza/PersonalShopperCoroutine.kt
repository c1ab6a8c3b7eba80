package app.alreza

import app.appcontrol.AppControlState as AppConfig
import app.consent.ConsentBucket as Feature
import app.consent.isAllowed as hasFeature
import app.models.CardType
import kotlinx.coroutines.flow.update

/**
 * Updates the personal shopper flag from the card type, the feature flags and remote config.
 */
internal class PersonalShopperCoroutine(private val viewModel: AlreZaViewModel) {
    suspend operator fun invoke() {
        // All three must hold. The checks short-circuit, so remote config is read only after the
        // first two pass, and a missing key counts as false.
        viewModel.personalShopperEnabled.update {
            AppConfig.currentCardType() == CardType.next &&
                hasFeature(viewModel.featureFlags, Feature.SierraAiPersonalShopper) &&
                viewModel.remoteConfig.getBoolean("app.personalshoppersierra.is-enabled", false)
        }
    }
}
