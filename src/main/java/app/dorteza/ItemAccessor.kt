package app.dorteza

/** Content type of the brand rows: reads the item at the index and gives no content type. */
internal class ItemAccessor(private val items: List<Pair<String, String>>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws here; the element itself is discarded.
        items[index]
        return null
    }
}
