/*
 * Captures one favourite and a callback, calling the callback with it when invoked.
 */
package app.favourites4

import melvavex.models.Favourite

class FavouritesSelectAction(
    private val onItemSelected: (Favourite) -> Unit,
    private val item: Favourite,
) : () -> Unit {
    override operator fun invoke() = onItemSelected(item)
}
