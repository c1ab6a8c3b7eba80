package app.plp

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.plp2.PlpViewModel

/**
 * Two-argument lambdas chosen by [id]:
 * - 0: `{ itemNumber, index -> viewModel.onItemClicked(index, itemNumber) }`
 * - else: offset that places zero-size content at [target]'s alignment within the given size.
 */
internal class ItemSlotLambda(
    private val id: Int,
    private val target: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * id 0 gets (itemNumber, index) but calls onItemClicked with index first. Arguments of the
     * wrong type throw ClassCastException.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? = when (id) {
        0 -> {
            val viewModel = target as PlpViewModel
            val itemNumber = arg0 as String
            val index = arg1 as Int
            viewModel.onItemClicked(index, itemNumber)
            Unit
        }

        else -> (target as Alignment).align(
            IntSize.Zero,
            arg0 as IntSize,
            arg1 as LayoutDirection
        )
    }

}
