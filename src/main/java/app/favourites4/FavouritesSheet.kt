/*
 * Draws one favourite card by handing the product, callbacks and enabled flag to
 * favouriteItemCard. Before that it wraps onRemove and onSizeTapped into no-argument actions bound
 * to this product.
 */
package app.favourites4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import melvavex.models.Favourite

class FavouritesSheet(
    private val product: Favourite,
    private val onRemove: (Favourite) -> Unit,
    private val sizeSelectorFactory: (Favourite) -> () -> Unit,
    private val labelProvider: (String) -> String,
    private val onSizeTapped: (Favourite) -> Unit,
    private val isEnabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Each action is remembered against its callback and the product, so the card keeps the
        // same handler objects across recompositions until either input changes.
        val onRemoveAction = remember(onRemove, product) { FavouritesSelectAction(onRemove, product) }
        val onSizeTappedAction = remember(onSizeTapped, product) { FavouritesClickAction(onSizeTapped, product) }
        favouriteItemCard(
            null,
            product,
            onRemoveAction,
            sizeSelectorFactory,
            labelProvider,
            onSizeTappedAction,
            isEnabled,
        )
    }
}
