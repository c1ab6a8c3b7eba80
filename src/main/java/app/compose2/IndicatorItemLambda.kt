/*
 * Converts the number to Int and calls itemContent with that index and the list item at it.
 */
package app.compose2

class IndicatorItemLambda(
    private val itemContent: IndexedItemLambda,
    private val items: List<*>,
) : Function1<Number, Any?> {
    override fun invoke(index: Number): Any? {
        val i = index.toInt()

        return itemContent.invoke(i, items[i])
    }
}
