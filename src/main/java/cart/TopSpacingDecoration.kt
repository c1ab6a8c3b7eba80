package cart

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A decoration that adds [spacing] below every item and above the first one.
 */
class TopSpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition = RecyclerView.K(view)

        // Only the first position gets top spacing, so neighbouring items are separated by one
        // [spacing], not two.
        if (childAdapterPosition == 0) {
            outRect.top = spacing
        }

        outRect.bottom = spacing
    }
}
