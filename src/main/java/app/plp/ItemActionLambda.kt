package app.plp

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.plp.items.PlpItemList
import app.plp2.BundleItem
import app.plp2.PlpViewModel

/**
 * Lambdas used by the PLP item slots:
 *
 * - Favourite icon click: `onItemFavouriteClicked(itemNumber, itemKey, false)`.
 * - Offset that places content at the vertical alignment within the available height.
 * - Bundle breakdown content, shown only when the breakdown is not empty.
 */
internal object ItemActionLambda {
    /**
     * The third argument is always false for this click.
     */
    fun favouriteClick(viewModel: PlpViewModel): (String, String) -> Unit = { itemNumber, itemKey ->
        viewModel.onItemFavouriteClicked(itemNumber, itemKey, false)
    }

    /**
     * Aligns a zero-height item within the full height, so CenterVertically on a height of 100
     * gives y = 50; x is always 0 and the layout direction is ignored.
     */
    fun verticalOffset(alignment: Alignment.Vertical): (IntSize, LayoutDirection) -> IntOffset = { size, _ ->
        IntOffset(0, alignment.align(0, size.height))
    }

    fun bundleBreakdown(details: BundleItem.Details): @Composable () -> Unit = {
        val breakdown = details.bundleBreakdown
        if (breakdown.isNotEmpty()) {
            PlpItemList(breakdown)
        }
    }
}
