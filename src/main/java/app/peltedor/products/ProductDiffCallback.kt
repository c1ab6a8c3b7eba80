/*
 * Tells DiffUtil how to compare two snapshots of product groups, each group being a list of
 * STRProductItem.
 */
package app.peltedor.products

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.peltedor.data.managers.product.STRProductItem

class ProductDiffCallback(
    private val oldList: List<List<STRProductItem>>,
    private val newList: List<List<STRProductItem>>,
    private val itemComparator: ProductItemComparator
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Identity uses List equality, which compares the two groups element by element with the
     * items' own equals.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    // Groups are compared by the content of their first product.
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]?.firstOrNull()
        val newItem = newList[newItemPosition]?.firstOrNull()
        // Two empty groups both yield null here and count as equal; only title, image URLs, price
        // and sale price are checked, so changes in later products of a group are not seen.
        return oldItem?.title == newItem?.title &&
            oldItem?.imageUrls == newItem?.imageUrls &&
            oldItem?.price == newItem?.price &&
            oldItem?.salesPrice == newItem?.salesPrice
    }
}
