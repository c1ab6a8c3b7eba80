/*
 * Renders the product summary shown after an item is added to the bag, built from a possibly null
 * ShoppingBagItemDTO. productSummary stacks three things: the name-and-price row, then either the
 * gift message or the size and sale-price lines, and last a stock message placed below a weighted
 * spacer. Each piece reads its styles and colours from LocalSpacing and LocalPalette and carries a
 * test tag for UI tests. The price text is formatted by CurrencyFormatter using values from the
 * LocaleDataProvider.
 */
package app.bag.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import currency.CurrencyFormatter
import app.locale.LocaleDataProvider
import app.priceinfo.PriceInfo
import app.priceinfo.PriceInfoState
import app.priceinfo.PriceInfoTestTagState
import app.shoppingbag.dto.ShoppingBagItemDTO
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import uk.co.welnevio.android.R

/**
 * A null item still draws part of the layout: the size label and the spacer appear, but every text
 * that depends on the item is skipped.
 */
@Composable
fun productSummary(
    item: ShoppingBagItemDTO?,
    vatIncluded: Boolean,
    vatIncludedTranslation: String,
    localeDataProvider: LocaleDataProvider
) {
    Column {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            productNameAndPrice(
                item,
                vatIncluded,
                vatIncludedTranslation,
                localeDataProvider
            )

            // The run branch executes only when item or its giftCardMessage is null, because
            // giftMessage returns Unit. So a gift item never shows size or sale price, even when
            // its message is blank.
            item?.giftCardMessage?.let { message ->
                giftMessage(message)
            } ?: run {
                productSize(item)
                salePrice(item?.isDiscount, item?.discountPriceSubText)
            }
        }

        // The weight pushes the stock message to the bottom of the outer column when the parent
        // gives the column more height than its content needs.
        Spacer(modifier = Modifier.weight(1f))
        // Stock text appears only when both stockStatus and stockMessage are non-null. A status
        // without a message draws nothing.
        item?.stockStatus?.let { stockStatusCode ->
            item?.stockMessage?.let { stockMessage ->

                val spacing =
                    if (stockMessage.startsWith("@", true)) {
                        LocalSpacing.current.highlightStyle()
                    } else {
                        LocalSpacing.current.bodyStyle()
                    }

                // Matching is case-insensitive because of lowercase(), so "InStock" and "INSTOCK"
                // both pick the in-stock colour. Low stock and delayed share the warning colour,
                // and any unknown code falls back to the default colour.
                val stockStatusColor = when (stockStatusCode.lowercase()) {
                    "instock" -> LocalPalette.current.inStockColor()
                    "lowstock" -> LocalPalette.current.warningColor()
                    "delayed" -> LocalPalette.current.warningColor()
                    else -> LocalPalette.current.defaultStockColor()
                }

                StyledText(
                    text = stockMessage,
                    style = spacing,
                    modifier = Modifier.testTag("ADDED_TO_BAG_PRODUCT_STOCK_STATUS"),
                    color = stockStatusColor
                )
            }
        }
    }
}

/**
 * A null isDiscount is treated like false, so nothing is drawn.
 */
@Composable
fun salePrice(
    isDiscount: Boolean?,
    discountSubText: String?
) {
    // sale Price
    if (isDiscount == true) {
        StyledText(
            text = if (discountSubText.isNullOrBlank().not()) {
                discountSubText.toString()
            } else {
                stringResource(R.string.bag_sale_price)
            },
            style = LocalSpacing.current.salePriceStyle(),
            modifier = Modifier.testTag("ADDED_TO_BAG_SALE_PRICE_TEXT"),
            color = LocalPalette.current.saleColor()
        )
    }
}

/**
 * The tagged Row is always emitted, so its test tag exists even when the message is null or blank
 * and no text is drawn.
 */
@Composable
fun giftMessage(giftMessage: String?) {
    Row(
        modifier = Modifier
            .testTag("ADDED_TO_BAG_GIFT_MESSAGE_ENTERED")
    ) {
        giftMessage?.let { giftMessage ->
            if (giftMessage.isNotBlank()) {
                // The width cap of 198dp, two lines and ellipsis stop long messages from widening
                // the summary.
                StyledText(
                    text = stringResource(R.string.bag_gift_message_formatted_label, giftMessage),
                    style = LocalSpacing.current.captionStyle(),
                    modifier = Modifier
                        .widthIn(max = 198.dp),
                    color = LocalPalette.current.primaryTextColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * The size label is always drawn. The size value follows it, with 4dp start padding, only when
 * sizeDescription is non-null.
 */
@Composable
fun productSize(item: ShoppingBagItemDTO?) {
    Row(
        modifier = Modifier
            .testTag("ADDED_TO_BAG_PRODUCT_SIZE_SELECTED")
    ) {
        StyledText(
            text = stringResource(R.string.bag_size_label),
            style = LocalSpacing.current.captionStyle(),
            color = LocalPalette.current.secondaryTextColor()
        )
        item?.sizeDescription?.let { size ->
            StyledText(
                text = size,
                style = LocalSpacing.current.valueStyle(),
                modifier = Modifier
                    .padding(start = 4.dp),
                color = LocalPalette.current.primaryTextColor()
            )
        }
    }
}

@Composable
fun productNameAndPrice(
    item: ShoppingBagItemDTO?,
    vatIncluded: Boolean,
    vatIncludedTranslation: String,
    localeDataProvider: LocaleDataProvider
) {
    // These two locale values are passed as the second and third arguments of formatCurrency,
    // together with a true flag.
    val decimalSeparator = localeDataProvider.currency()
    val groupingSepartor = localeDataProvider.suffix()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The description has weight(1f), so it fills the space left after the price and truncates
        // to one line with an ellipsis instead of pushing the price out.
        item?.description?.let { description ->
            StyledText(
                text = description,
                style = LocalSpacing.current.titleStyle(),
                modifier = Modifier
                    .weight(1f)
                    .testTag("ADDED_TO_BAG_PRODUCT_NAME"),
                color = LocalPalette.current.primaryTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        item?.price?.let { productPrice ->
            PriceInfo(
                state = PriceInfoState(
                    price = CurrencyFormatter.formatCurrency(
                        productPrice.toDouble(),
                        decimalSeparator,
                        groupingSepartor,
                        true
                    ),
                    vatIncluded = vatIncluded,
                    vatIncludedTranslation = vatIncludedTranslation
                ),
                testTags = PriceInfoTestTagState(
                    priceTestTag = "ADDED_TO_BAG_PRODUCT_PRICE"
                )
            )
        }
    }
}
