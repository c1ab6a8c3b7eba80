/*
 * Clears earlier ad span values, then requests the next ads page id for the criteria unless it is
 * a sale or clearance path.
 */
package plp.cloud

import app.plp.isSaleOrClearancePath

internal class PlpPrefetchJob(private val viewModel: PlpViewModel) {

    suspend fun run() {
        val config = viewModel.config
        val adSpanProvider = viewModel.adSpanProvider
        adSpanProvider.resetValues()
        if (!isSaleOrClearancePath(config.criteriaUrl)) {
            adSpanProvider.getNextAdsPageId(config.criteriaUrl)
        }
    }
}
