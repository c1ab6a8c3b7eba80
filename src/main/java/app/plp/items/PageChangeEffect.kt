/*
 * Reads the pager's current page and passes it to the onPageChange callback.
 */
package app.plp.items

import app.plp2.ProductListState

class PageChangeEffect(
    val onPageChange: (Int) -> Unit,
    val pagerState: ProductListState,
) {
    suspend fun run() {
        val currentPage = pagerState.currentPage
        onPageChange(currentPage)
    }
}
