/*
 * Lays out the price-range filter: a title, a row with a minimum selector and the maximum dropdown
 * side by side, and a reset button. showPriceRange holds the chosen minimum and maximum as
 * remembered whole-number state. It builds one shared list of price steps from range and hands
 * both bounds to each selector. Every change, whether from either selector or from reset, updates
 * the local state first and then reports the whole new range through onValueChange as floats.
 */
package pricefilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.AppButton
import app.locale.LocaleDataProvider
import app.theme.ButtonCornerRadius
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.text.StyledText
import kotlin.math.roundToInt
import uk.co.welnevio.android.R

object PriceRangeFilter {

    @Composable
    fun showPriceRange(
        modifier: Modifier,
        range: ClosedFloatingPointRange<Float>,
        selectedRange: ClosedFloatingPointRange<Float>,
        onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
        localeDataProvider: LocaleDataProvider
    ) {
        // Seeded once from selectedRange and rounded, so 99.6 becomes 100. Because remember has no
        // key, later changes to selectedRange do not reset these values; only the selectors and
        // the reset button change them.
        var minPrice by remember { mutableStateOf(selectedRange.start.roundToInt()) }
        var maxPrice by remember { mutableStateOf(selectedRange.endInclusive.roundToInt()) }

        // Steps of 250 between the bounds, always ending on the upper bound
        val priceSteps = remember(range) {
            // Recomputed only when range changes. For 0..1100 the progression gives 0, 250, 500,
            // 750, 1000, and plus appends 1100. For 0..1000 the progression already ends on 1000,
            // and distinct drops the duplicate. If the rounded start exceeds the end, the list is
            // just [last].
            val first = range.start.roundToInt()
            val last = range.endInclusive.roundToInt()
            (first..last step 250).plus(last).distinct().toList()
        }

        Column(modifier = modifier.fillMaxWidth()) {
            StyledText(
                text = stringResource(R.string.price_range),
                style = LocalTypography.current.titleSm,
                color = LocalPalette.current.contentPrimary
            )

            Spacer(Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                showMinPriceSelector(
                    Modifier.weight(1f),
                    minPrice,
                    maxPrice,
                    priceSteps,
                    localeDataProvider.getCountryCode(),
                    localeDataProvider.getCurrencyCode()
                ) { value ->
                    minPrice = value
                    // Pairs the new minimum with the current maxPrice state, whatever maximum is
                    // showing at that moment.
                    onValueChange(value.toFloat()..maxPrice.toFloat())
                }

                // Receives minPrice so its menu lists only steps above the chosen minimum.
                PriceFilterComponents.showMaxPrice(
                    modifier = Modifier.weight(1f),
                    minPrice = minPrice,
                    maxPrice = maxPrice,
                    options = priceSteps,
                    countryCode = localeDataProvider.getCountryCode(),
                    currencyCode = localeDataProvider.getCurrencyCode(),
                    onMaxPriceChange = { value ->
                        maxPrice = value
                        onValueChange(minPrice.toFloat()..value.toFloat())
                    }
                )
            }

            Spacer(Modifier.height(16.dp))

            // Resets the local state to the rounded bounds but reports range itself. With range
            // 0.4..999.6, the selectors show 0 and 1000 while onValueChange receives 0.4..999.6.
            showResetButton(
                modifier = Modifier.align(Alignment.End).wrapContentWidth(),
                onClick = {
                    minPrice = range.start.roundToInt()
                    maxPrice = range.endInclusive.roundToInt()
                    onValueChange(range)
                }
            )
        }
    }

    @Composable
    @JvmStatic
    fun showResetButton(
        modifier: Modifier,
        onClick: () -> Unit
    ) {
        val cornerRadius = ButtonCornerRadius

        // Derives the button shape from the theme corner radius
        val shape = if (cornerRadius == 0.dp) {
            RectangleShape
        } else {
            // Dividing Dp by Dp yields a plain Float, which is compared exactly. 10.dp gives 0.5
            // and corners at 50 percent, 20.dp gives 1.0 and CircleShape, and any other radius,
            // such as 8.dp, is used directly.
            val ratio = cornerRadius / 20.dp
            if (ratio == 0.5f) {
                RoundedCornerShape(50)
            } else if (ratio == 1.0f) {
                CircleShape
            } else {
                RoundedCornerShape(cornerRadius)
            }
        }

        // heightIn keeps the button at least 44.dp tall, and the test tag lets UI tests find it.
        AppButton(
            modifier = modifier
                .heightIn(min = 44.dp)
                .testTag("plp-filter-price-reset-button"),
            text = stringResource(R.string.plp_filter_price_reset),
            shape = shape,
            onClick = onClick
        )
    }
}
