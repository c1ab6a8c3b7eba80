/*
 * Draws one choice in a price list: a check mark when value equals selectedValue, then the
 * formatted price.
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
import design.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

@Composable
internal fun PriceOptionRow(
    value: Int,
    selectedValue: Int,
    country: String,
    currency: String
) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon and Spacer share this 0.2 weight against the text's 0.8, so prices line up whether
        // or not the row is checked; a 200dp row gives a 40dp slot and 160dp of text.
        val rowModifier = Modifier
            .weight(0.2f)

        // Only an exact integer match marks the row, so several rows with the same value would
        // each show the check.
        if (value == selectedValue) {
            Icon(
                painter = painterResource(R.drawable.check_m_default),
                contentDescription = "Selected",
                modifier = rowModifier,
                tint = LocalAppColors.current.black
            )
        } else {
            Spacer(rowModifier)
        }
        StyledText(
            text = CurrencyFormatter.formatPrice(value, country, currency, false),
            paragraphTheme = LocalAppTypography.current.paragraph1,
            color = LocalAppColors.current.black,
            modifier = Modifier.weight(0.8f),
        )
    }
}
