/*
 * Renders the maximum-price picker: a label, then an exposed dropdown whose menu lists candidate
 * prices above the current minimum. showMaxPrice owns the open/closed flag as local remembered
 * state. showPriceOptions only emits the rows and reports a pick through onSelected, which
 * showMaxPrice wraps to forward the value and then close the menu. The chosen maximum is not
 * stored here, so the caller must pass the new maxPrice back in for the field and check mark to
 * follow it.
 */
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.text.StyledText
import uk.co.welnevio.android.R

object PriceFilterComponents {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun showMaxPrice(
        modifier: Modifier,
        minPrice: Int,
        maxPrice: Int,
        options: List<Int>,
        countryCode: String,
        currencyCode: String,
        onMaxPriceChange: (Int) -> Unit
    ) {
        // Starts collapsed. The box's onExpandedChange sets it when the field is tapped, and
        // onDismissRequest clears it when the user taps outside.
        var expanded by remember { mutableStateOf(false) }

        Column(modifier) {
            StyledText(
                text = stringResource(R.string.max),
                style = LocalTypography.current.bodyMd,
                color = LocalPalette.current.contentPrimary
            )

            Spacer(Modifier.height(4.dp))
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = it }
            ) {
                // Given the current maxPrice and the same expanded flag that drives the menu
                // below.
                CurrencyDropdown(maxPrice, countryCode, currencyCode, expanded)
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(LocalPalette.current.surface)
                        .exposedDropdownSize(true)
                ) {
                    showPriceOptions(
                        minPrice = minPrice,
                        selectedValue = maxPrice,
                        options = options,
                        countryCode = countryCode,
                        currencyCode = currencyCode,
                        onSelected = { value ->
                            onMaxPriceChange(value)
                            expanded = false
                        }
                    )
                }
            }
        }
    }

    @Composable
    fun showPriceOptions(
        minPrice: Int,
        selectedValue: Int,
        options: List<Int>,
        countryCode: String,
        currencyCode: String,
        onSelected: (Int) -> Unit
    ) {
        // The comparison is strictly greater, so the minimum itself is never offered as a maximum.
        // For example, minPrice 500 with options [0, 250, 500, 750, 1000] leaves [750, 1000]. If
        // no option exceeds minPrice, the menu has no rows.
        val filteredOptions = options.filter { it > minPrice }

        filteredOptions.forEachIndexed { index, value ->
            DropdownMenuItem(
                text = { SelectableOptionRow(value, selectedValue, countryCode, currencyCode).invoke() },
                onClick = { onSelected(value) },
                colors = MenuDefaults.itemColors(textColor = LocalPalette.current.contentPrimary),
                interactionSource = remember { MutableInteractionSource() }
            )

            // Dividers go only between rows. With two rows, one divider follows the first and none
            // follows the last.
            if (index < filteredOptions.lastIndex) {
                HorizontalDivider(color = LocalPalette.current.divider)
            }
        }
    }
}
