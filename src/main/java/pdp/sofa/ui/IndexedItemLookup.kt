package pdp.sofa.ui

/**
 * Content type of a list item; reads the item and always gives null.
 */
class IndexedItemLookup(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read is kept so that an index outside the list throws IndexOutOfBoundsException.
        items[index]
        return null
    }
}
