package totalplatform.features.pdp.viewmodel

import sofa.models.SofaConfiguration

/**
 * Coroutine that fetches recommendations for the configured item.
 */
class FetchRecommendations(
    private val viewModel: PdpSofaViewModel,
    private val configuration: SofaConfiguration
) {
    suspend operator fun invoke() {
        // Only the item number is passed on, so other configuration fields don't affect the fetch.
        viewModel.fetchRecommendations(configuration.itemNumber)
    }
}
