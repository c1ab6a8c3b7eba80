/*
 * On submit, records the text as a scanned value, then passes it to resultListener.submit.
 */
package app.barcode2

import barcodescan.BarcodeScannerViewModel

internal class SearchSubmitListener(
    private val viewModel: BarcodeScannerViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.handleScannedValue(query)
        viewModel.resultListener.submit(query)
    }
}
