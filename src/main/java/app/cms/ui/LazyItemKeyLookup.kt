/*
 * Reads the item at the index, then returns null for every position.
 */
package app.cms.ui

internal class LazyItemKeyLookup(private val items: List<*>) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
