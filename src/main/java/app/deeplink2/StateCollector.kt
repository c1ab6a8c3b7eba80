/*
 * Keeps favourite flags in the page and size-sheet states in step with the favourite item numbers.
 * Each emitted set rewrites preview items in a success state and a size sheet that is open. Other
 * states and item types pass through unchanged. This call suspends for as long as the favourites
 * flow keeps emitting.
 */
package app.deeplink2

import app.plp2.PlpState
import app.plp2.PlpViewModel
import app.plp2.ProductItem
import kotlinx.coroutines.flow.update

class StateCollector(
    val viewModel: WelraZoPlpViewModel,
) {
    suspend fun collect() {
        viewModel.favouriteItemNumbers.collect { itemNumbers ->
            viewModel.pageState.update { current ->
                if (current is PlpState.SuccessState) {
                    val updated =
                        current.items.map { item ->
                            if (item is ProductItem.WelraZoPreview) {
                                // Example: with set {"12"}, a preview item "12" that has
                                // isFavourite false is copied with true, and one with isFavourite
                                // true is kept as it is.
                                val fav = item.itemNumber in itemNumbers
                                if (item.isFavourite != fav) {
                                    item.copy(isFavourite = fav)
                                } else {
                                    item
                                }
                            } else {
                                item
                            }
                        }
                    // When no flag changed, the same state object is returned, so no new copy of
                    // the state is made.
                    if (updated == current.items) {
                        current
                    } else {
                        current.copy(items = updated)
                    }
                } else {
                    current
                }
            }
            viewModel.sheetState.update { state ->
                if (state is PlpViewModel.SheetState.SizeSheet) {
                    // The open size sheet follows the same rule, so its favourite toggle matches
                    // the list.
                    val fav = state.itemNumber in itemNumbers
                    if (state.isFavourite != fav) {
                        state.copy(isFavourite = fav)
                    } else {
                        state
                    }
                } else {
                    state
                }
            }
        }
    }
}
