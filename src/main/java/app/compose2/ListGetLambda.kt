/*
 * Looks up the list item at the number's Int index, and both kind branches make the same lookup.
 */
package app.compose2

internal class ListGetLambda(
    private val kind: Int,
    private val items: List<*>,
) : Function1<Number, Any?> {
    override fun invoke(index: Number): Any? {
        when (kind) {
            0 -> items[index.toInt()]
            else -> items[index.toInt()]
        }
        return null
    }
}
