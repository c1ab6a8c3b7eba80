/*
 * Asks the filter repository to fetch a banner for the current sort state request, using the
 * config's criteria, enriched-banner flag and search query.
 */
package plp.cloud

internal class PlpTrackingJob(private val viewModel: PlpViewModel) {
    suspend fun run() {
        val request = viewModel.sortState.value
        viewModel.filterRepository.fetchBanner(
            request = request,
            criteria = viewModel.config.criteriaUrl,
            plpEnrichedBannerEnabled = viewModel.config.plpEnrichedBannerEnabled,
            searchQuery = viewModel.config.searchQuery
        )
    }
}
