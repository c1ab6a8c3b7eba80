/*
 * Turns a list index into the key keySelector derives from that item.
 */
package app.cms.ui

internal class LazyItemFactory<T>(
    private val keySelector: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any {
        return keySelector(items[index])
    }
}
