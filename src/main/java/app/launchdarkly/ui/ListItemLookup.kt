package app.launchdarkly.ui

class ListItemLookup(
    private val items: List<Any>
) :
    Function1<Int, Any?> {
    /**
     * Returns null for every index, yet an index outside items still throws.
     */
    override fun invoke(p1: Int): Any? {
        // The item is read, but no value is given for it
        items[p1]
        return null
    }

}
