/*
 * Tells DiffUtil how two cart item lists differ. Entries count as the same item only when
 * STRCartItem equality matches. Contents count as the same only when the product's isContentSame
 * holds and quantity and both total prices are equal.
 */
package cart

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.peltedor.data.managers.product.STRCartItem

/**
 * A [DiffUtil.Callback] comparing two lists of [STRCartItem].
 */
class CartDiffCallback(
    private val oldItems: List<STRCartItem>,
    private val newItems: List<STRCartItem>,
    private val contentComparator: CartComparisonListener,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(
        oldListIndex: Int,
        newListIndex: Int
    ): Boolean {
        val oldItem = oldItems[oldListIndex]
        val newItem = newItems[newListIndex]

        // Compares whole entries with equals, so DiffUtil treats two entries as one item only when
        // equals holds for them.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldListIndex: Int,
        newListIndex: Int
    ): Boolean {
        // A null item on the old entry makes the safe call yield null, which is not true, so the
        // contents count as different. A quantity change from 2 to 3 alone also gives false.
        val oldItem: STRCartItem? = oldItems[oldListIndex]
        val newItem: STRCartItem? = newItems[newListIndex]

        // Same product content, quantity and prices.
        return oldItem?.item?.isContentSame(newItem?.item) == true &&
            newItem != null &&
            oldItem.quantity == newItem.quantity &&
            oldItem.totalPrice == newItem.totalPrice &&
            oldItem.oldTotalPrice == newItem.oldTotalPrice
    }
}
