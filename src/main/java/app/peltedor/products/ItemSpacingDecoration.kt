/*
 * Adds a fixed horizontal gap around the items of a RecyclerView row.
 */
package app.peltedor.products

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val spacing: Int): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.right = spacing
        // Only the first item also gets left spacing, so a spacing of 8 gives 8px at the outer
        // edges and 8px between neighbours, not 16.
        if (parent.getChildAdapterPosition(view) == 0) { outRect.left = spacing }
    }
}
