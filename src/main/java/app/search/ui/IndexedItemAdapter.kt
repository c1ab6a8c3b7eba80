package app.search.ui

/** Adapter that maps a list index to the mapped value of the item at that position. */
class IndexedItemAdapter(
    val mapper: ItemMapper,
    val items: List<*>
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException. Null entries reach the mapper
     * unchanged.
     */
    override fun invoke(index: Int): Any? = mapper.invoke(items[index])
}
