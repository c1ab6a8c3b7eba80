package app.search.ui

// Content type lookup for a lazy list: reads the item at the index and reports no content type.
class ListIndexAccessor(
    private val items: List<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // An out-of-range index throws here; the item read is never used.
        items.get((p1 as Number).toInt())
        return null
    }
}
