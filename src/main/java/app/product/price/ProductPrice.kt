/*
 * Renders a product summary block with Jetpack Compose: name and title, price details, star rating
 * and item number. ProductSummary.Content is the entry point. It puts NameAndTitle and, when
 * showPrice is set, Price in one row, then adds an optional row of StarRating and ItemNumber, and
 * ends with a divider. Price chooses between a sale layout and a plain layout, then adds cost per
 * unit, price per item and a VAT line. The composables take colours and text styles from
 * LocalColors and LocalTypography, and most tag their nodes with testTag for UI tests.
 */
package app.product.price

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.pdp.state.PdpState.ProductSummary
import app.pricing.MarkdownType
import app.rating.StarRatingBar
import app.text.PdpText
import app.theme.ThemeUtils.LocalPalette as LocalColors
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import pricing.local.PricePerItem
import uk.co.welnevio.android.R

@Composable
fun PricePerItem(pricePerItem: PricePerItem?) {
    // Emits nothing when there is no per-item price, so Price can pass summary.pricePerItem
    // without checking it first.
    if (pricePerItem == null) return

    // showRangeLabel picks the from-style resource over the plain per-item one, and both format
    // the same price argument.
    val pricePerItemText =
        if (pricePerItem.showRangeLabel) {
            stringResource(R.string.multipack_from_per_item, pricePerItem.price)
        } else {
            stringResource(R.string.multipack_price_per_item, pricePerItem.price)
        }

    Box(
        modifier = Modifier
            .padding(vertical = 2.dp)
            .background(LocalColors.current.neutral100)
            .testTag("PRODUCT_PRICE_PER_ITEM"),
    ) {
        PdpText(
            text = pricePerItemText,
            style = LocalTypography.current.subtitle2Bold,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            color = LocalColors.current.neutralInverse,
        )
    }
}

@Composable
fun VatIncluded(vatIncluded: String) {
    Column(horizontalAlignment = Alignment.End) {
        PdpText(
            text = vatIncluded,
            style = LocalTypography.current.body0,
            modifier = Modifier.testTag("PRICE_INFO_VAT_INCLUDED_TEST_TAG"),
            color = LocalColors.current.neutral0,
        )
    }
}

@Composable
fun CostPerUnit(costPerUnit: String) {
    PdpText(
        text = costPerUnit,
        style = LocalTypography.current.body0,
        modifier = Modifier.testTag("PRODUCT_COST_PER_UNIT"),
        color = LocalColors.current.neutral0,
    )
}

@Composable
fun Price(summary: ProductSummary) {
    val costPerUnit = summary.costPerUnit
    val showWasNowText = summary.showWasNowText
    val salePrice = summary.formattedSalePrice
    val originalPrice = summary.formattedOriginalPrice
    // Either string counts as absent when it is null or empty. A missing salePrice switches the
    // whole block to the plain formattedPrice layout in the else branch.
    val noBrandNumberPrice = salePrice.isNullOrEmpty()
    val noSalePrice = originalPrice.isNullOrEmpty()

    // None shares orange100 with Sale, so only Clearance and BrandedMarkdown change the sale price
    // colour.
    val markdownTextColor = when (summary.markdownStyleV2) {
        MarkdownType.Sale -> LocalColors.current.orange100
        MarkdownType.Clearance -> LocalColors.current.red100
        MarkdownType.BrandedMarkdown -> LocalColors.current.violet100
        MarkdownType.None -> LocalColors.current.orange100
    }

    Column(horizontalAlignment = Alignment.End) {
        // With showWasNowText true, salePrice "£10" and originalPrice "£15", this shows the
        // price_now string, a space and £10 in the markdown colour. Below it comes the price_was
        // string, a space and £15, struck through.
        if (!noBrandNumberPrice) {
            PdpText(
                text = if (showWasNowText) stringResource(R.string.price_now) + " " + salePrice else salePrice,
                style = LocalTypography.current.subtitle0Bold,
                // Leave room below for the struck-through original price
                modifier = Modifier
                    .testTag("PRODUCT_SALE_PRICE")
                    .padding(bottom = if (!noSalePrice) 4.dp else 0.dp),
                color = markdownTextColor,
            )
            if (!noSalePrice) {
                PdpText(
                    text = if (showWasNowText) stringResource(R.string.price_was) + " " + originalPrice else originalPrice,
                    style = LocalTypography.current.subtitle0Bold,
                    modifier = Modifier.testTag("PRODUCT_WAS_PRICE"),
                    color = LocalColors.current.neutral100,
                    textDecoration = TextDecoration.LineThrough,
                )
            }
        } else {
            // fromLabel carries its own trailing space, so an empty label leaves formattedPrice
            // unprefixed.
            val fromLabel = if (summary.showFromPrice) stringResource(R.string.price_from) + " " else ""
            PdpText(
                text = fromLabel + summary.formattedPrice,
                style = LocalTypography.current.subtitle0Bold,
                modifier = Modifier.testTag("PRODUCT_PRICE"),
                color = LocalColors.current.neutral100,
            )
        }

        // Both the flag and a non-null value are needed, and the null check on the local val also
        // smart-casts costPerUnit to String.
        if (summary.showCostPerUnit && costPerUnit != null) {
            CostPerUnit(costPerUnit)
        }
        // Always called, because PricePerItem itself returns early on null.
        PricePerItem(pricePerItem = summary.pricePerItem)
        if (summary.showVatIncluded) {
            val vatIncludedTranslation = summary.vatIncludedTranslation
            VatIncluded(
                vatIncluded = if (vatIncludedTranslation.isEmpty()) {
                    stringResource(R.string.price_vat_included)
                } else {
                    vatIncludedTranslation
                }
            )
        }
    }
}

@Composable
fun ItemNumber(summary: ProductSummary) {
    // The item number colour follows showVatIncluded: neutral100 when the VAT line is shown,
    // otherwise neutral0.
    PdpText(
        text = summary.itemNumber,
        style = LocalTypography.current.body0,
        modifier = Modifier.testTag("PRODUCT_ITEM_NUMBER"),
        color = if (summary.showVatIncluded) {
            LocalColors.current.neutral100
        } else {
            LocalColors.current.neutral0
        },
    )
}

@Composable
fun StarRating(onStarRatingClick: () -> Unit, summary: ProductSummary) {
    // The click handler and test tag sit on the StarRatingBar modifier, and the review count is
    // passed as its trailing content lambda.
    StarRatingBar(
        modifier = Modifier
            .clickable { onStarRatingClick() }
            .testTag("PRODUCT_RATING"),
        rating = summary.rating,
    ) {
        PdpText(
            text = summary.reviewCount.toString(),
            style = LocalTypography.current.body0,
            color = LocalColors.current.neutral0,
        )
    }
}

@Composable
fun RowScope.NameAndTitle(summary: ProductSummary) {
    // weight(1f) makes this column measure after Price in the parent Row and take only the width
    // left over, so long text ellipsizes instead of pushing the price out.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A blank productName is skipped entirely, so spacedBy adds no gap above the title.
        if (summary.productName.isNotBlank()) {
            PdpText(
                text = summary.productName,
                style = LocalTypography.current.heading4Bold,
                modifier = Modifier.testTag("PRODUCT_NAME"),
                color = LocalColors.current.neutral100,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The title is always shown and gets up to two lines, where the name gets one.
        PdpText(
            text = summary.title,
            style = LocalTypography.current.subtitle0Bold,
            modifier = Modifier.testTag("PRODUCT_TITLE"),
            color = LocalColors.current.neutral100,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

@Composable
fun ProductSummary.Content(onStarRatingClick: () -> Unit = {}) {
    val showRating = this.showRating
    val showItemNumber = this.showItemNumber

    Column(
        modifier = Modifier
            .padding(16.dp)
            .testTag("PRODUCT_SUMMARY"),
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            NameAndTitle(this@Content)
            if (showPrice) {
                Price(this@Content)
            }
        }
        // The second row is left out when neither part shows, which avoids an empty row and its
        // extra 5.dp spacing.
        if (showRating || showItemNumber) {
            Row {
                if (showRating) {
                    StarRating(onStarRatingClick, this@Content)
                }
                // The weighted spacer pushes the item number to the end of the row even when the
                // rating is hidden.
                Spacer(Modifier.weight(1f))
                if (showItemNumber) {
                    ItemNumber(this@Content)
                }
            }
        }
    }
    // The divider is emitted after the Column, outside it, so the 16.dp padding does not inset it.
    HorizontalDivider(color = LocalColors.current.divider)
}
