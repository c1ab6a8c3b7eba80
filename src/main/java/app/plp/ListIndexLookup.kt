package app.plp

/**
 * items[index] still throws IndexOutOfBoundsException outside 0 until size.
 */
class ListIndexLookup(private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // All items share the null content type; only the index lookup is performed.
        items[index]
        return null
    }
}
