/*
 * Draws one sale product row, with a price column on the left and a rating bar on the right. Every
 * value comes from the product list entry at the pager's current page. A page change therefore
 * swaps the prices and the rating together on recomposition. The caller's modifier goes on the
 * column, each text and the rating bar, while the row itself always fills the width.
 */
package app.plp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.chip.RatingBar
import app.plp2.ProductSummary
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalThemeColors
import app.theme.ThemeUtils.LocalSpacing as LocalThemeTypography

class SaleItemContent(
    private val modifier: Modifier,
    private val showRatings: Boolean,
    private val productList: List<ProductSummary?>?,
    private val state: PagerState,
    private val showSpecialOffer: Boolean,
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Column(modifier = modifier.weight(1f, fill = true)) {
                // With a special offer the label replaces the struck-through original price, so
                // the was price shows only when there is no offer.
                if (showSpecialOffer) {
                    StyledText(
                        "Special Offer",
                        LocalThemeTypography.current.textSmall,
                        modifier,
                        color = LocalThemeColors.current.sale,
                    )
                } else {
                    // A null list or a null entry at that page gives empty text instead of a
                    // price.
                    val price = productList?.get(state.currentPage)?.price
                    StyledText(
                        price ?: "",
                        LocalThemeTypography.current.textSmall,
                        modifier,
                        textDecoration = TextDecoration.LineThrough,
                    )
                }
                // The sale price always shows, styled in the sale colour and tagged for tests,
                // whichever branch drew the line above.
                StyledText(
                    productList?.get(state.currentPage)?.salePrice ?: "",
                    LocalThemeTypography.current.textMedium,
                    modifier.testTag("plp-item-price"),
                    color = LocalThemeColors.current.sale,
                )
            }
            // Ratings turned off and a missing list, entry or rating all pass 0.0, so the bar is
            // still drawn, just empty.
            val rating = if (showRatings) {
                productList?.get(state.currentPage)?.overallStarRating ?: 0.0
            } else {
                0.0
            }
            // The test tag comes before the caller's modifier in the chain.
            RatingBar(Modifier.testTag("plp-item-rating").then(modifier), rating)
        }
    }
}
