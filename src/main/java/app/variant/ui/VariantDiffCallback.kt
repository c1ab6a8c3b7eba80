/*
 * Tells DiffUtil how two variant lists differ. Items match by equals, and matching items have the
 * same contents when value and isEnabled are equal. When either field differs, the item is
 * reported as changed and rebound instead of being removed and inserted.
 */
package app.variant.ui

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.peltedor.data.managers.product.STRProductVariant

internal class VariantDiffCallback(
    private val oldList: List<STRProductVariant>,
    private val newList: List<STRProductVariant>,
    private val adapter: VariantAdapter
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldVariantItem = oldList[oldItemPosition]
        val newVariantItem = newList[newItemPosition]

        // Only value and isEnabled are compared here. A difference in any other field goes
        // unreported for items that already match by equals.
        return oldVariantItem?.value == newVariantItem?.value &&
                oldVariantItem?.isEnabled == newVariantItem?.isEnabled
    }
}
