/*
 * Turns an index-only call into onIndexedItem(index, items[index]); an out-of-range index throws.
 */
package app.plp

class PlpIndexedItemAction(
    val onIndexedItem: Function2<Int, Any?, Any?>,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return onIndexedItem(index, items[index])
    }
}
