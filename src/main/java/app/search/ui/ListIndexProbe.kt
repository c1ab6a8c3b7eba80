package app.search.ui

// Content type lookup for a lazy list: reads the item at the index and reports no content type.
class ListIndexProbe(
    private val items: List<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // This throws on a bad index; the item itself is discarded.
        items.get((p1 as Number).toInt())
        return null
    }
}
