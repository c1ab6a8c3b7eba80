package app.launchdarkly.ui

class ListItemLookup(
    private val items: List<Any>
) :
    Function1<Int, Any?> {
    /**
     * Returns null for every index, yet an index outside items still throws.
     */
    override fun invoke(index: Int): Any? {
        // The item is read, but no value is given for it
        items[index]
        return null
    }

}
