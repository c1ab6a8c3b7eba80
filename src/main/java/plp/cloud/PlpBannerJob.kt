/*
 * Collects the repository's banner flow and stores each emitted value as the pending navigation.
 */
package plp.cloud

import flowutil.collectFlow

internal class PlpBannerJob(private val viewModel: PlpViewModel) {
    suspend fun run() {
        val result = viewModel.filterRepository.getBanner()

        collectFlow(result) {
            viewModel.pendingNavigation.value = it
        }
    }
}
