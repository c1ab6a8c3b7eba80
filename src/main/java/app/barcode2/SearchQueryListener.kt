/*
 * On each query change, records the text as a scanned value, then passes it to
 * resultListener.search.
 */
package app.barcode2

import barcodescan.BarcodeScannerViewModel

internal class SearchQueryListener(
    private val viewModel: BarcodeScannerViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.handleScannedValue(query)
        viewModel.resultListener.search(query)
    }
}
