/*
 * Supplies lazy-list item content that shows a clickable, non-circular video preview at 0.75 size
 * for the pair at the item index.
 */
package app.giftcard.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chip.VideoPreview

class ItemLabelContent(
    val items: List<Pair<String, String>>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        // p2 is the item index and must lie within items; the first element of the pair is the
        // preview source.
        val image = items[p2]
        VideoPreview(
            src = image.first,
            size = 0.75f,
            circular = false,
            clickable = true,
            emptyAction = NoOpAction,
        )
    }
}
