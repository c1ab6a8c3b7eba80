/*
 * Adds a fixed pixel gap to the right of every item, and also to the left of the item at adapter
 * position 0. As a result, the row has a gap before its first item, between each pair of items and
 * after its last item.
 */
package app.variant.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ProductSpacingDecoration(spacing: Int) : RecyclerView.ItemDecoration() {

    private val spacing: Int
    init {
        this.spacing = spacing
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = spacing

        // The first item also gets spacing on its left side
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spacing
        }
    }
}
