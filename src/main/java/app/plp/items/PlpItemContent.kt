/*
 * Lays out one product's price block and, when enabled, its star rating on a single full-width
 * row. Prices come from the product model, while the discount type and the rating switch come from
 * the UI state.
 */
package app.plp.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chip.RatingBar
import app.plp2.ProductItem
import app.plp2.ProductItem2

@Composable
fun PlpItemContent(
    product: ProductItem2.Lite,
    uiState: ProductItem.Lite,
) {
    // SpaceBetween pushes the price block to the start and the rating to the end; with ratings
    // off, the price sits alone at the start.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The discount label is always null here, so this row never passes a label of its own.
        ProductContent(
            discountLabel = null,
            price = product.price,
            salePrice = product.salePrice,
            wasPrice = product.wasPrice,
            discountType = uiState.discountType,
        )
        // A missing product rating is drawn as 0.0 rather than hiding the bar.
        if (uiState.showRatings) {
            RatingBar.drawRatingBar(
                modifier =
                Modifier
                    .testTag("plp-item-rating")
                    .padding(bottom = 2.dp),
                rating = product.rating ?: 0.0,
            )
        }
    }
}
