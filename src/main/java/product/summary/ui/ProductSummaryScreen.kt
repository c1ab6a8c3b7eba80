/*
 * Draws a product summary row with the product image on the left and a text column on the right.
 * The column holds name and title with an optional price, a row with an optional star rating and
 * item number, and a closing divider. ProductSummary puts bundleItemSummary and
 * productSummaryLayout side by side. Flags on the shared state choose which optional parts appear,
 * and onClick reaches only the star rating.
 */
package product.summary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.pdp.state.PdpState
import app.product.price.showItemNumber
import app.product.price.showNameAndTitle
import app.product.price.showPrice
import app.product.price.showStarRating
import app.slider.DividerComposable
import app.theme.ThemeUtils.LocalPalette

@Composable
fun bundleItemSummary(productSummaryState: PdpState.ProductSummary) {
    // The image box is fixed at 78 by 104 dp, and 78 / 104 = 0.75, so the aspect ratio agrees with
    // the size; the palette colour fills the box behind the image.
    val paddingValues = Modifier
        .testTag("BUNDLE_ITEM_PRODUCT_IMAGE")
        .size(78.dp, 104.dp)
        .aspectRatio(0.75f)
        .background(LocalPalette.current.imageBackgroundColor(), RectangleShape)
    // Loads the image from the state's URL into the box built above, with fade-in turned off.
    ImageContent.drawImageContent(
        imageUrl = productSummaryState.imageUrl,
        altText = "",
        contentDescription = "bundle_product_summary",
        modifier = paddingValues,
        fadeIn = false
    )
}

@Composable
fun ProductSummary(
    productSummary: PdpState.ProductSummary,
    onClick: () -> Unit
) {
    // The row adds 16 dp on the start side, and the column adds 16 dp on the end side, so both
    // outer edges get the same inset; 12 dp separates the image from the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
            .testTag("PRODUCT_SUMMARY"),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        bundleItemSummary(productSummaryState = productSummary)
        // The click handler is only forwarded to the star rating, so it has an effect only when
        // showRating is set.
        productSummaryLayout(
            productSummaryState = productSummary,
            onClick = onClick
        )
    }
}

@Composable
fun productSummaryLayout(
    productSummaryState: PdpState.ProductSummary,
    onClick: () -> Unit
) {
    // The three children are spaced 5 dp apart; with the divider's own 16 dp top padding, the gap
    // above the line is 21 dp.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            showNameAndTitle(productSummaryState)
            // When the price is shown, it follows the name and title with a 16 dp gap.
            if (productSummaryState.showPrice) {
                showPrice(productSummaryState)
            }
        }

        Row {
            // Hiding the rating leaves the spacer in place, so the item number still sits at the
            // end of the row.
            if (productSummaryState.showRating) {
                showStarRating(productSummaryState, onClick)
            }
            // Pushes the item number to the end of the row
            Spacer(Modifier.weight(1f))
            if (productSummaryState.showItemNumber) {
                showItemNumber(productSummaryState)
            }
        }

        DividerComposable(modifier = Modifier
            .padding(top = 16.dp), lineColor = LocalPalette.current.dividerColor())
    }
}
