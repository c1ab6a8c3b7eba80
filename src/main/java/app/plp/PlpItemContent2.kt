/*
 * Shows the summary at itemIndexState.index in a row: a text column with a caption line and a
 * highlighted price, beside a rating bar. When isSpecialOffer is set, the caption reads "Special
 * Offer"; otherwise it is the item title, struck through. A null items list gives empty text and a
 * 0.0 rating. An index outside a non-null list throws from get.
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
import app.plp2.ProductSummary
import app.state2.ProductListState
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing

class PlpItemContent2(
    val modifier: Modifier,
    val showRating: Boolean,
    val items: List<ProductSummary>?,
    val itemIndexState: ProductListState,
    val isSpecialOffer: Boolean,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The caller's modifier is used for the column's weight and again on every text inside
            // it, so any size or padding it carries applies at each level.
            Column(
                modifier = modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (isSpecialOffer) {
                    StyledText(
                        text = "Special Offer",
                        style = LocalSpacing.current.caption,
                        modifier = modifier,
                        color = LocalPalette.current.highlight,
                    )
                } else {
                    StyledText(
                        text = items?.get(itemIndexState.index)?.title ?: "",
                        style = LocalSpacing.current.caption,
                        modifier = modifier,
                        textDecoration = TextDecoration.LineThrough,
                    )
                }
                StyledText(
                    text = items?.get(itemIndexState.index)?.price ?: "",
                    style = LocalSpacing.current.emphasis,
                    modifier = modifier.testTag("plp-item-price"),
                    color = LocalPalette.current.highlight,
                )
            }
            // The rating is 0.0 when showRating is false and also when items is null. The test tag
            // comes before the caller's modifier in the chain.
            RatingBar(
                modifier = Modifier.testTag("plp-item-rating").then(modifier),
                rating = if (showRating) {
                    items?.get(itemIndexState.index)?.rating ?: 0.0
                } else {
                    0.0
                },
            )
        }
    }
}
