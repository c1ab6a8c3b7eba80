/*
 * Renders a labelled dropdown for picking a minimum price. The collapsed field shows the current
 * minimum, and expanding it lists the price options below the maximum, separated by dividers.
 * Expansion is remembered local state: the dropdown box toggles it, and a dismiss or a selection
 * closes it. A chosen price collapses the menu first and is then passed to onMinPriceChange.
 */
@file:JvmName("PriceRangeUi")

package pricefilter

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import uk.co.welnevio.android.R

/**
 * minRange is the value currently shown, and maxRange sets the exclusive upper limit for the
 * options offered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showMinPriceSelector(
    modifier: Modifier,
    minRange: Int,
    maxRange: Int,
    priceRangeOptions: List<Int>,
    countryCode: String,
    currencyCode: String,
    onMinPriceChange: (Int) -> Unit,
) {
    // Starts collapsed and survives recomposition, but not leaving the composition.
    val isExpanded = remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        StyledText(
            text = stringResource(R.string.min),
            style = LocalSpacing.current.labelStyle(),
            color = LocalPalette.current.textColor(),
        )
        Spacer(modifier = Modifier.height(4.dp))
        ExposedDropdownMenuBox(expanded = isExpanded.value, onExpandedChange = { isExpanded.value = it }) {
            // The field is the anchor of the box and is given the expanded flag as well as the
            // current minimum.
            CurrencyDropdown(minRange, countryCode, currencyCode, isExpanded.value)
            ExposedDropdownMenu(
                expanded = isExpanded.value,
                onDismissRequest = { isExpanded.value = false },
                modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(LocalPalette.current.surface)
            ) {
                // Selecting a price closes the menu before reporting the price.
                ExposedMaxPriceMenu(minRange, maxRange, priceRangeOptions, countryCode, currencyCode) { price ->
                    isExpanded.value = false
                    onMinPriceChange(price)
                }
            }
        }
    }
}

@Composable
private fun ExposedMaxPriceMenu(
    minRange: Int,
    maxRange: Int,
    allPrices: List<Int>,
    isoCode: String,
    currencyCode: String,
    onSelectedOptionChanged: (Int) -> Unit,
) {
    // The comparison is strict, so with options 10, 20, 30 and maxRange 20, only 10 is listed. If
    // every option is at or above the maximum, the menu has no rows.
    val priceList = allPrices.filter { it < maxRange }
    priceList.forEachIndexed { index, option ->
        val interactionSource = remember(option) { MutableInteractionSource() }
        // The row content is built by SelectableOptionRow and invoked at once with the option, the
        // current minimum and the currency data. The click lambda is remembered per callback and
        // option.
        DropdownMenuItem(
            colors = MenuDefaults.itemColors(textColor = LocalPalette.current.textColor()),
            text = { SelectableOptionRow(option, minRange, isoCode, currencyCode)() },
            onClick = remember(onSelectedOptionChanged, option) { { onSelectedOptionChanged(option) } },
            interactionSource = interactionSource,
        )
        // Dividers go only between rows, so three options give two dividers.
        if (index < priceList.lastIndex) {
            HorizontalDivider(color = LocalPalette.current.dividerColor())
        }
    }
}
