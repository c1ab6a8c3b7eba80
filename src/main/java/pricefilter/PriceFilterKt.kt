/*
 * Builds a price range filter from a label with the chosen range, the ends of the allowed range, a
 * two-thumb slider and a reset button. PriceFilter keeps the chosen range in state and passes it
 * to PriceSlider, which holds its own copy for the thumbs. Drag steps reach only PriceFilter's
 * state through onChange2, so the label updates live, while the caller's onValueChange runs only
 * when a drag ends or reset is pressed. Prices are rounded to whole numbers and formatted with
 * LocaleDataProvider's country and currency codes.
 */
package pricefilter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import app.buttons.AppButton
import currency.CurrencyFormatter
import design.Dimens
import design.StyledText
import kotlin.math.roundToInt
import locale.LocaleDataProvider
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography
import uk.co.welnevio.android.R

/**
 * Shows the ends of the whole allowed range, not the chosen one, left and right in one row; each
 * Float is rounded before formatting, so 19.5 shows as 20.
 */
@Composable
internal fun PriceRangeValues(
    priceFilterMinValue: Float,
    priceFilterMaxValue: Float,
    localeDataProvider: LocaleDataProvider
) {
    val country = localeDataProvider.getCountryCode()
    val currency = localeDataProvider.getCurrencyCode()

    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(
            text = CurrencyFormatter.formatPrice(priceFilterMinValue.roundToInt(), country, currency, false),
            paragraphTheme = LocalAppTypography.current.paragraph3Bold,
            color = LocalAppColors.current.black,
            modifier = Modifier.testTag("plp-filter-price-min-values"),
            textAlign = TextAlign.Start
        )

        StyledText(
            text = CurrencyFormatter.formatPrice(priceFilterMaxValue.roundToInt(), country, currency, false),
            paragraphTheme = LocalAppTypography.current.paragraph3Bold,
            color = LocalAppColors.current.black,
            modifier = Modifier.testTag("plp-filter-price-max-values"),
            textAlign = TextAlign.End
        )
    }
}

/**
 * Joins both rounded ends of the chosen range into one "start - end" label.
 */
@Composable
private fun SelectedPriceRange(
    modifier: Modifier,
    selectedRange: ClosedFloatingPointRange<Float>,
    localeDataProvider: LocaleDataProvider
) {
    val country = localeDataProvider.getCountryCode()
    val currency = localeDataProvider.getCurrencyCode()

    StyledText(
        text = "${CurrencyFormatter.formatPrice(selectedRange.start.roundToInt(), country, currency, false)} - " +
                CurrencyFormatter.formatPrice(selectedRange.endInclusive.roundToInt(), country, currency, false),
        paragraphTheme = LocalAppTypography.current.paragraph3Bold,
        color = LocalAppColors.current.black,
        modifier = modifier.testTag("plp-filter-price-selected-values"),
    )
}

@Composable
internal fun PriceFilter(
    modifier: Modifier = Modifier,
    priceFilterRange: ClosedFloatingPointRange<Float>,
    selectedRange: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    localeDataProvider: LocaleDataProvider
) {
    // Seeded from selectedRange on first composition only; remember has no key, so a later
    // selectedRange from the caller does not replace it, and only drags and reset change it.
    var priceFilterState by remember { mutableStateOf(selectedRange) }

    Column(modifier) {
        SelectedPriceRange(Modifier.align(Alignment.Start), priceFilterState, localeDataProvider)

        Spacer(Modifier.height(Dimens.verticalSpacing))

        PriceRangeValues(
            priceFilterRange.start,
            priceFilterRange.endInclusive,
            localeDataProvider,
        )

        // onChange2 fires on every drag step and only refreshes the label, while onValueChange
        // fires when a drag ends and also notifies the caller.
        PriceSlider(
            priceFilterState,
            priceFilterRange,
            onValueChange = { newRange ->
                priceFilterState = newRange
                onValueChange(newRange)
            },
            onChange2 = { newRange -> priceFilterState = newRange }
        )

        // Reset puts the chosen range back to the full priceFilterRange and reports it at once;
        // the slider picks up the change through its LaunchedEffect.
        ResetButton(
            modifier = Modifier
                .align(Alignment.End)
                .wrapContentWidth(),
            onClick = {
                priceFilterState = priceFilterRange
                onValueChange(priceFilterRange)
            }
        )
    }
}

@Composable
private fun ResetButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    AppButton(
        modifier = modifier
            .heightIn(min = 44.dp)
            .testTag("plp-filter-price-reset-button"),
        text = stringResource(R.string.plp_filter_price_reset),
        onClick = onClick
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PriceSlider(
    selectedRange: ClosedFloatingPointRange<Float>,
    range: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    onChange2: (ClosedFloatingPointRange<Float>) -> Unit
) {
    var sliderPositions by remember { mutableStateOf(selectedRange) }

    // Re-syncs the thumbs whenever the parent passes a different range, as after reset; during a
    // drag it just writes back the value it received through onChange2.
    LaunchedEffect(selectedRange) {
        sliderPositions = selectedRange
    }

    val thumbOverhang = 10.dp

    // onValueChangeFinished hands over sliderPositions, the value set by the last drag step, so
    // the caller receives one final range per drag.
    RangeSlider(
        value = sliderPositions,
        onValueChange = { newRange ->
            sliderPositions = newRange
            onChange2(newRange)
        },
        modifier = Modifier
            // Lets the slider extend past its bounds on both sides by the thumb overhang
            .layout { measurable, constraints ->
                val overhang = thumbOverhang.roundToPx()
                // Widening the constraints by twice the overhang lets the slider measure wider;
                // with 20px of overhang and 300px available it may take up to 340px.
                val placeable = measurable.measure(constraints.offset(horizontal = overhang * 2))
                // Reporting width minus both overhangs, 300px in that example, leaves the parent's
                // layout unchanged; coerceAtLeast(0) keeps the width from going negative.
                layout((placeable.width - overhang * 2).coerceAtLeast(0), placeable.height) {
                    // Shifting left by one overhang centres the wider slider, so it spans from
                    // -20px to 320px in the example.
                    placeable.place(-overhang, 0)
                }
            }
            .testTag("plp-filter-price-slider"),
        valueRange = range,
        onValueChangeFinished = {
            onValueChange(sliderPositions)
        },
        startThumb = {
            ThumbIcon()
        },
        endThumb = {
            ThumbIcon()
        },
        track = { rangeSliderState ->
            SliderDefaults.Track(rangeSliderState = rangeSliderState)
        },
    )
}

/**
 * Both thumbs use this 20dp image; ContentScale.Crop fills the square and cuts off any part of the
 * drawable outside it.
 */
@Suppress("MagicNumber")
@Composable
internal fun ThumbIcon() {
    Image(
        painter = painterResource(R.drawable.price_control),
        contentDescription = "Thumb",
        modifier = Modifier
            .size(20.dp),
        contentScale = ContentScale.Crop,
    )
}
