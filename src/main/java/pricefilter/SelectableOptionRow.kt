/*
 * Draws one row of a price option menu: a check icon when the two stored values are equal,
 * otherwise a blank of the same width, then the formatted price. Weights split the row's width
 * 20/80 between the marker and the text.
 */
package pricefilter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import currency.CurrencyFormatter
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.text.StyledText
import uk.co.welnevio.android.R

internal class SelectableOptionRow(
    private val selectedValue: Int,
    private val value: Int,
    private val countryCode: String,
    private val currencyCode: String
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check shows only when selectedValue equals value. The blank Spacer uses the same
            // 0.2 weight, so the text column starts at the same place in marked and unmarked rows.
            if (selectedValue == value) {
                Icon(
                    painter = painterResource(R.drawable.check_m_default),
                    contentDescription = "Selected",
                    modifier = Modifier.weight(0.2f),
                    tint = LocalPalette.current.contentPrimary
                )
            } else {
                // Add empty space to maintain alignment
                Spacer(Modifier.weight(0.2f))
            }

            // Format the price value without decimals
            val formattedPrice = CurrencyFormatter.formatCurrency(
                amount = selectedValue,
                countryCodeAlpha2 = countryCode,
                currencyCode = currencyCode,
                showCurrencySymbol = false
            )

            // The text shown is the amount held in the selectedValue field. It is formatted with
            // the stored country and currency codes and without a currency symbol, and it takes
            // the remaining 0.8 weight.
            StyledText(
                text = formattedPrice,
                style = LocalTypography.current.bodyLg,
                modifier = Modifier.weight(0.8f),
                color = LocalPalette.current.contentPrimary
            )
        }
    }
}
