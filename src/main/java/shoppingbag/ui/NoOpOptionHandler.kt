/*
 * Accepts a stock option, an option string and a UI state, and ignores all three.
 */
package shoppingbag.ui

import app.product.model.StockOptions
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

class NoOpOptionHandler : Function3<StockOptions, String, SaveForLaterActions.UiState, Unit> {
    override operator fun invoke(stockOptions: StockOptions, option: String, uiState: SaveForLaterActions.UiState) = Unit
}
