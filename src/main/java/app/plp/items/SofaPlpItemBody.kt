/*
 * Renders the lower part of a lite product card. Content appears only when showContent and
 * itemState.showRatings are both true: a column with a size drop-down indicator, an 8 dp gap, then
 * FitIcons. Otherwise nothing is drawn.
 */
package app.plp.items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chip.TpSheetDropDownIndicator
import app.plp2.ProductItem

@Composable
internal fun SofaPlpItemBody(
    showContent: Boolean,
    itemState: ProductItem.Lite,
    onAction: () -> Unit,
    onFavourite: () -> Unit
) {
    if (showContent) {
        if (itemState.showRatings) {
            Column(
                Modifier
                    .padding(
                        top = 8.dp
                    )
            ) {
                // Tapping the indicator calls onAction. Its content shows the selected size's
                // name, or the size prompt if none is selected.
                TpSheetDropDownIndicator(
                    Modifier,
                    content = { SizeDropDownContent(itemState.selectedSize) },
                    onClick = onAction
                )
                Spacer(Modifier.height(8.dp))

                // onFavourite is handed to FitIcons together with the pricing mode; this body
                // never calls it directly.
                FitIcons(itemState.pricingMode, onFavourite)
            }
        }
    }
}
