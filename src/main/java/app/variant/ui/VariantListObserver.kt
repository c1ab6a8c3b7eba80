/*
 * A property delegate for the variant list. After each assignment, it diffs the old and new lists
 * on the calling thread and sends the resulting insert, remove, move and change events to the
 * adapter.
 */
package app.variant.ui

import com.fentavio.peltedor.data.managers.product.STRProductVariant
import androidx.recyclerview.widget.DiffUtil
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class VariantListObserver(
    initialList: List<STRProductVariant>,
    private val adapter: VariantAdapter
) : ObservableProperty<List<STRProductVariant>>(initialList) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<STRProductVariant>,
        newValue: List<STRProductVariant>
    ) {
        val diffResult = DiffUtil.calculateDiff(
            VariantDiffCallback(
                oldList = oldValue,
                newList = newValue,
                adapter = adapter
            )
        )

        // afterChange runs once the new list is stored, so the adapter already reports the new
        // items when these events reach it.
        diffResult.dispatchUpdatesTo(adapter)
    }
}
