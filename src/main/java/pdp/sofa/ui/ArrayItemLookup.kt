package pdp.sofa.ui

import java.util.ArrayList

/**
 * Content type of a list item; reads the item and always gives null.
 */
class ArrayItemLookup(
    private val items: ArrayList<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read is kept so that an out-of-range index still throws.
        items[index]
        return null
    }
}
