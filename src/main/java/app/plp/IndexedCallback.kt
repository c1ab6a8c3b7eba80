package app.plp

import app.plp2.ListingEntry

/**
 * Passes a selected index on together with the entry's title.
 */
internal class IndexedCallback(
    private val onIndexSelected: (String, Int) -> Unit,
    private val item: ListingEntry.Indexed
) : (Int) -> Unit {
    /**
     * The title is read from the entry each time this is called, not when the callback is built.
     */
    override fun invoke(index: Int) {
        onIndexSelected(item.title, index)
    }
}
