/*
 * Renders a price block in a Column with 4dp spacing: the current price and an optional
 * struck-through was-price via ContentSlot, then an optional VAT line, an optional item number
 * and, for discounts, a sale label. PriceInfoState decides which pieces appear and how they are
 * coloured, while PriceInfoTestTagState supplies the tag for most pieces. The private price helper
 * skips empty strings, so an empty price leaves no text node. Colours are read from LocalPalette,
 * and caption styles from LocalSpacing, during composition.
 */
package app.priceinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import app.theme.ParagraphTheme as WelviZa
import uk.co.welnevio.android.R

@Composable
fun PriceInfo(
    modifier: Modifier = Modifier,
    state: PriceInfoState,
    testTags: PriceInfoTestTagState,
    priceStyle: WelviZa = LocalSpacing.current.headline(),
    saleStyle: WelviZa = LocalSpacing.current.body()
) {
    // Discounted items draw the main price and the sale label in the palette's sale colour;
    // otherwise both use the primary text colour.
    val priceInfoForegroundColor = if (state.isDiscount) {
        LocalPalette.current.sale()
    } else {
        LocalPalette.current.textPrimary()
    }

    // The item number is emphasised only when the VAT line is shown too; for example, vatIncluded
    // true with price "" leaves it in the secondary colour.
    val ItemNumberColor = if (state.vatIncluded && state.price.isNotEmpty()) {
        LocalPalette.current.textPrimary()
    } else {
        LocalPalette.current.textSecondary()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // orEmpty only satisfies the non-null parameter, because ContentSlot calls second only
        // when wasPrice is non-null; a non-null but empty was-price still renders nothing, since
        // price() skips empty text.
        ContentSlot(
            wasPrice = state.wasPrice,
            first = { price(price = state.price, priceStyle, priceInfoForegroundColor, testTags.priceTestTag) },
            second = {
                price(
                    price = state.wasPrice.orEmpty(),
                    saleStyle,
                    LocalPalette.current.textSecondary(),
                    testTags.wasPriceTestTag,
                    TextDecoration.LineThrough
                )
            }
        )
        if (state.vatIncluded && state.price.isNotEmpty()) {
            // A non-empty translation overrides the bundled string; only emptiness is checked, so
            // a whitespace-only translation is shown as it is.
            val text = if (state.vatIncludedTranslation.isEmpty()) stringResource(R.string.price_vat_included) else state.vatIncludedTranslation
            StyledText(
                text = text,
                style = LocalSpacing.current.caption(),
                modifier = Modifier.testTag("PRICE_INFO_VAT_INCLUDED_TEST_TAG"),
                color = LocalPalette.current.textSecondary()
            )
        }
        // Null, empty and whitespace-only item numbers are all skipped.
        if (state.itemNumber != null && !state.itemNumber.isBlank()) {
            val text = state.itemNumber
            StyledText(
                text = text,
                style = LocalSpacing.current.caption(),
                modifier = Modifier.testTag(testTags.itemNumberTestTag),
                color = ItemNumberColor
            )
        }
        // The sale label comes after the VAT and item-number lines and shares the main price's
        // foreground colour.
        SalePriceUp(state = state, priceInfoForegroundColor = priceInfoForegroundColor, testTags = testTags)
    }
}

@Composable
private fun price(
    price: String,
    priceStyle: WelviZa,
    priceInfoForegroundColor: Color,
    testTag: String,
    textDecoration: TextDecoration = TextDecoration.None
) {
    // Empty text emits nothing, so callers can pass orEmpty() values without checking them first.
    if (price.isNotEmpty()) {
        StyledText(
            text = price,
            style = priceStyle,
            modifier = Modifier.testTag(testTag),
            color = priceInfoForegroundColor,
            textDecoration = textDecoration
        )
    }
}

@Composable
private fun SalePriceUp(state: PriceInfoState, priceInfoForegroundColor: Color, testTags: PriceInfoTestTagState) {
    if (state.isDiscount) {
        // falls back to the default sale label when no sub text is given
        val text = if (state.discountPriceSubText.isBlank()) stringResource(R.string.bag_sale_price) else state.discountPriceSubText
        StyledText(
            text = text,
            style = LocalSpacing.current.caption(),
            modifier = Modifier.testTag(testTags.salePriceTestTag),
            color = priceInfoForegroundColor
        )
    }
}

@Composable
private fun ContentSlot(
    modifier: Modifier = Modifier,
    wasPrice: String? = null,
    wasAbovePrice: Boolean = true,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit
) {
    // shows only the first slot when there is no was-price, otherwise both in the given order
    if (wasPrice == null) {
        // With no was-price only the current price is emitted and second is never invoked.
        first()
    } else if (wasAbovePrice) {
        // The slots are emitted straight into the caller's Column, so this order puts the
        // was-price above the current price.
        second()
        first()
    } else {
        first()
        second()
    }
}
