/*
 * Lays out one product list item's price block beside its star rating in a single row. Calling the
 * instance from composition emits a column with either a "Special Offer" label or the
 * struck-through original price, followed by the current price, and then a RatingBar to the right.
 * Price and rating values come from the priceTags entry at item.index. A null list or null entry
 * gives empty price text.
 */
package app.plp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.chip.RatingBar
import app.model.ProductItem
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.plp2.ProductSummary

/**
 * Holds every input for one row. The instance draws nothing until invoke() is called from within a
 * composable scope.
 */
internal class PlpPriceRating(
    private val modifier: Modifier,
    private val showRating: Boolean,
    private val priceTags: List<ProductSummary?>?,
    private val item: ProductItem,
    private val showSpecialOffer: Boolean,
    private val priceType: PriceType
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The weight of 1f lets the price column take all the width left after the rating bar
            // and the 8 dp gap.
            Column(
                modifier = modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The offer label replaces the struck-through original price, so only one of the
                // two lines is ever shown.
                if (showSpecialOffer) {
                    StyledText(
                        text = "Special Offer",
                        style = LocalTypography.current.paragraphStyle,
                        modifier = modifier,
                        color = if (priceType == PriceType.Sale) {
                            LocalPalette.current.saleTextColor
                        } else {
                            LocalPalette.current.defaultTextColor
                        }
                    )
                } else {
                    // For example, an originalPrice of "20.00" reads "WAS 20.00". A missing tag
                    // still shows "WAS " with nothing after it.
                    StyledText(
                        text = "WAS ${priceTags?.get(item.index)?.originalPrice ?: String()}",
                        style = LocalTypography.current.paragraphStyle,
                        modifier = modifier,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
                StyledText(
                    text = priceTags?.get(item.index)?.price ?: String(),
                    style = LocalTypography.current.emphasisStyle,
                    modifier = modifier.testTag("plp-item-price"),
                    color = if (priceType == PriceType.Sale) {
                        LocalPalette.current.saleTextColor
                    } else {
                        LocalPalette.current.defaultTextColor
                    }
                )
            }
            // The rating bar is always shown; it reads 0 when the rating is hidden or missing.
            RatingBar(
                rating = if (showRating && priceTags != null) priceTags[item.index]?.overallStarRating ?: 0.0 else 0.0,
                modifier = Modifier.testTag("plp-item-rating").then(modifier)
            )
        }
    }
}
