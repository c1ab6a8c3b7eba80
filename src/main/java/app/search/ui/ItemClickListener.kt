package app.search.ui

import java.util.ArrayList
import navigation2.MissionUIItemModel

// Content type of a mission item; there is only one type, so it is always null.
class ItemClickListener(
    private val items: ArrayList<MissionUIItemModel>,
) : (Int) -> Any? {

    /**
     * Indexing first makes an out-of-range index throw instead of quietly returning null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
