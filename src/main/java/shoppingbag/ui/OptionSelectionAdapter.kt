/*
 * Adapts an untyped two-argument call to the typed option handler and adds the UI state it was
 * built with.
 */
package shoppingbag.ui

import app.product.model.StockOptions
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

class OptionSelectionAdapter(
    private val handler: (StockOptions, String, SaveForLaterActions.UiState) -> Unit,
    private val uiState: SaveForLaterActions.UiState
) : Function2<Any?, Any?, Any> {
    /**
     * Both arguments are cast, so null or a wrong type throws, and the result is always Unit.
     */
    override operator fun invoke(o: Any?, p1: Any?): Any {
        val option = o as StockOptions
        val size = p1 as String
        handler(option, size, uiState)
        return Unit
    }
}
