package app.search.ui

// Content type lookup for a lazy list: reads the item at the index and reports no content type.
class ListIndexProbe(
    private val items: List<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        // This throws on a bad index; the item itself is discarded.
        items.get((index as Number).toInt())
        return null
    }
}
