package app.pdp2

import app.pdp.state.PdpState

class ItemGetter(
    private val items: List<PdpState>
) : (Int) -> Any? {

    // All items share the default content type
    override fun invoke(index: Int): Any? {
        // The read still throws for an index out of range, though its value is discarded.
        items[index]
        return null
    }


}
