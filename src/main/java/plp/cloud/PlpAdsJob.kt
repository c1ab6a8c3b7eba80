/*
 * Each non-empty product map emission reports next ads as available, using the current ad span
 * value (or an empty string) as the page id.
 */
package plp.cloud

internal class PlpAdsJob(private val viewModel: PlpViewModel) {

    suspend fun run() {
        viewModel.productsById.collect {
            if (!it.isNullOrEmpty()) {
                viewModel.searchPillAnalytics.trackNextAdsAvailable(
                    pageId = viewModel.adSpanProvider.getAdSpan().flow.value.orEmpty(),
                    section = "NEXT-ADS-PLP",
                    available = true
                )
            }
        }
    }
}
