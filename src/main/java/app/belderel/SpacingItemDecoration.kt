/*
 * Spaces RecyclerView items by giving every item a right gap of spacing and only the first item an
 * equal left gap, so both ends and every gap between items match.
 */
package app.belderel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.right = spacing
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spacing
        }
    }
}
