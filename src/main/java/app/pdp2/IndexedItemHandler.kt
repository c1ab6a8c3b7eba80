/*
 * Produces a lazy-list item key by passing each index and its PdpState to itemFactory.
 */
package app.pdp2

import app.pdp.state.PdpState
import render2.CloseIconDefaults

class IndexedItemHandler(
    private val itemFactory: CloseIconDefaults,
    private val items: List<PdpState>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        // Indexing throws for an index outside items.
        return itemFactory(index, items[index])
    }


}
