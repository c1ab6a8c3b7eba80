package app.peltedor.products

import android.view.View

class ProductViewClickListener(
    private val adapter: ProductAdapter,
    private val holder: ProductAdapter.ProductViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The position is read on each click, not captured when the holder is bound.
        adapter.onItemClick(adapter.items()[holder.bindingAdapterPosition])
    }
}
