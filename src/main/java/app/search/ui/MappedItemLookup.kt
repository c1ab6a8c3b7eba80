package app.search.ui

// Key lookup for a lazy list: maps the item at the index through the mapper.
class MappedItemLookup(
    private val mapper: IdentityStringMapper,
    private val items: List<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        // Any Number is accepted as the index and truncated by toInt().
        return mapper.invoke(items[(index as Number).toInt()])
    }
}
