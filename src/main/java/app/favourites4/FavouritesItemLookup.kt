package app.favourites4

class FavouritesItemLookup(
    private val items: List<*>,
) : (Int) -> Any? {
    // All items share the same (null) content type
    override operator fun invoke(index: Int): Any? {
        // Still throws for an out-of-range index, even though the value is discarded.
        items[index]
        return null
    }
}
