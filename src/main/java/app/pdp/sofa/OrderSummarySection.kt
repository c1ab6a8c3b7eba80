/*
 * Renders a sofa's order summary as one full-width, padded row. The left side shows the style and
 * size. The right side shows the price, formatted for the provider's language and country, then an
 * optional VAT-included label, then the delivery text. DeliverySummary reads the locale and the
 * summary fields and feeds two SummaryRow columns, and the right column places VatIncludedPrice
 * between its price and delivery lines.
 */
package app.pdp.sofa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ParagraphTheme
import app.theme.ThemeUtils
import currency.CurrencyFormatter
import locale.LocaleDataProvider
import sofa.models.SofaSummary
import uk.co.welnevio.android.R
import androidx.compose.ui.platform.testTag

@Composable
internal fun VatIncludedPrice(summary: SofaSummary) {
    // When VAT is not included nothing is emitted, so the right column holds only the price and
    // delivery lines.
    if (summary.isVatIncluded) {
        val defaultModifier = Modifier
        Column(
            modifier = defaultModifier.fillMaxWidth(fraction = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // The summary's own translation is used unless it is empty, in which case the bundled
            // string resource is shown instead.
            val sofaPriceVatLabel =
                summary.vatIncludedTranslation.ifEmpty { stringResource(R.string.price_vat_included) }
            StyledText(
                text = sofaPriceVatLabel,
                theme = ThemeUtils.LocalSpacing.current.vatLabelStyle(),
                // Tags the VAT label so tests can find it
                modifier = defaultModifier.testTag("PRICE_INFO_VAT_INCLUDED_TEST_TAG"),
                color = ThemeUtils.LocalPalette.current.vatLabelColor(),
            )
        }
    }
}

@Composable
internal fun DeliverySummary(
    summary: SofaSummary,
    localeDataProvider: LocaleDataProvider,
) {
    // Language and country are read on each composition and used only to format the price.
    val language = localeDataProvider.getLanguage()
    val country = localeDataProvider.getCountry()

    Row(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .padding(all = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        val productStyle = summary.style
        val productSize = summary.size

        SummaryRow(
            primaryText = productStyle,
            secondaryText = productSize,
            horizontalAlignment = Alignment.Start,
            secondaryColor = ThemeUtils.LocalPalette.current.primaryTextColor(),
            primaryStyle = ThemeUtils.LocalSpacing.current.summaryPrimaryStyle(),
            secondaryStyle = ThemeUtils.LocalSpacing.current.summarySecondaryStyle(),
        )

        val sofaPrice = summary.price
        val currencyFormatted = CurrencyFormatter.formatCurrency(sofaPrice, language, country, true)
        val deliverText = stringResource(R.string.delivered_in)
        val sofaDeliverRange = summary.deliveryText
        // Joins the localized prefix and the summary's range with one space, so a range of "3-5
        // weeks" is shown after the prefix as " 3-5 weeks".
        val deliveryText = "$deliverText $sofaDeliverRange"

        // End alignment keeps price, VAT label and delivery flush right, and the parent's
        // SpaceBetween keeps this column apart from the style and size column.
        SummaryRow(
            primaryText = currencyFormatted,
            secondaryText = deliveryText,
            horizontalAlignment = Alignment.End,
            secondaryColor = ThemeUtils.LocalPalette.current.deliveryTextColor(),
            primaryStyle = ThemeUtils.LocalSpacing.current.summaryPrimaryStyle(),
            secondaryStyle = ThemeUtils.LocalSpacing.current.summarySecondaryStyle(),
            content = { VatIncludedPrice(summary) },
        )
    }
}

/**
 * Stacks the primary text, an optional slot and the secondary text in one column. The primary line
 * always takes the palette's primary text color, while the caller picks the secondary color;
 * content defaults to an empty slot.
 */
@Composable
private fun SummaryRow(
    primaryText: String,
    secondaryText: String,
    horizontalAlignment: Alignment.Horizontal,
    secondaryColor: Long,
    primaryStyle: ParagraphTheme,
    secondaryStyle: ParagraphTheme,
    content: @Composable () -> Unit = {},
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = horizontalAlignment,
    ) {
        StyledText(
            text = primaryText,
            theme = primaryStyle,
            color = ThemeUtils.LocalPalette.current.primaryTextColor(),
        )

        // Composed between the two texts, so any VAT label sits directly under the price and above
        // the delivery line.
        content()
        StyledText(text = secondaryText, theme = secondaryStyle, color = secondaryColor)
    }
}
