/*
 * Turns a click on a product row into the adapter's onItemClick for that row's item.
 */
package app.peltedor.products

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProductViewClickListener(
    private val adapter: ProductAdapter,
    private val holder: ProductAdapter.ProductViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder has no current adapter position, so the click is ignored
        // rather than indexing with -1.
        if (position == RecyclerView.NO_POSITION) return
        adapter.onItemClick(adapter.items()[position])
    }
}
