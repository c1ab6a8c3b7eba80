/*
 * Copies each product list emission into the page state, along with the current ad span value (or
 * an empty string) as the selected sort value; states other than success pass through unchanged.
 */
package plp.cloud

import app.plp2.PlpState
import kotlinx.coroutines.flow.update

internal class PlpListFlowJob(private val viewModel: PlpViewModel) {

    suspend fun run() {
        viewModel.productListState.collect { productList ->
            viewModel.pageState.update {
                if (it is PlpState.SuccessState) {
                    it.copy(
                        items = productList,
                        selectedSortValue = viewModel.adSpanProvider.getAdSpan().flow.value ?: "",
                    )
                } else it
            }
        }
    }
}
