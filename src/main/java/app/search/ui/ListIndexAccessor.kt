package app.search.ui

// Content type lookup for a lazy list: reads the item at the index and reports no content type.
class ListIndexAccessor(
    private val items: List<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        // An out-of-range index throws here; the item read is never used.
        items.get((index as Number).toInt())
        return null
    }
}
