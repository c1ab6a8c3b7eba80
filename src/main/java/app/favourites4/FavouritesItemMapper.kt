/*
 * Adapts a list and a BagItemLambda into an index-to-value function that applies the mapper to the
 * element at that index; an out-of-range index throws.
 */
package app.favourites4

import shoppingbag.ui.BagItemLambda

class FavouritesItemMapper(
    private val mapper: BagItemLambda,
    private val items: List<*>,
) : (Int) -> Any? {
    override operator fun invoke(
        index: Int,
    ): Any? = mapper.invoke(items[index])
}
