/*
 * Forwards each key and value pair unchanged to the view model's onSplitSizeSelectionChanged.
 */
package app.product

import app.dranoto.PdpEventHandler

class SplitSizeChangeHandler(private val viewModel: PdpEventHandler) : (String, String) -> Unit {
    override fun invoke(key: String, value: String) {
        viewModel.onSplitSizeSelectionChanged(key, value)
    }
}
