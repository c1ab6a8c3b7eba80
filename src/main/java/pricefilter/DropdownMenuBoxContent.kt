/*
 * Builds the inside of an exposed dropdown menu box for one price field, with a CurrencyDropdown
 * anchor first and the menu after it. selectedState is the shared expanded flag. It is read once
 * for the anchor and once for the menu's expanded value. It also goes to the remembered dismiss
 * handler and, together with onSelected, to DropdownMenuContent. The menu is half the available
 * width, clipped to 8dp rounded corners, and filled with the palette's surface colour.
 */
package pricefilter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils

@OptIn(ExperimentalMaterial3Api::class)
class DropdownMenuBoxContent(
    private val index: Int,
    private val mode: Int,
    private val label: String,
    private val selectedValue: String,
    private val options: List<String>,
    private val selectedState: MutableState<Boolean>,
    private val onSelected: (String) -> Unit
) {
    @Composable
    operator fun invoke(exposedDropdownMenuBoxScope: ExposedDropdownMenuBoxScope) {
        val toBoolean = selectedState.value
        CurrencyDropdown(exposedDropdownMenuBoxScope, index, label, selectedValue, toBoolean)
        val toBoolean1 = selectedState.value
        // remember has no key here, so the handler built on first composition is kept across
        // recompositions.
        val collapsePriceDropdown = remember { CollapsePriceDropdown(selectedState) }
        // exposedDropdownSize(true) makes the menu match the anchor's width.
        exposedDropdownMenuBoxScope.ExposedDropdownMenu(
            expanded = toBoolean1,
            onDismissRequest = collapsePriceDropdown,
            modifier = with(exposedDropdownMenuBoxScope) {
                // The clip comes before the background, so the background gets the rounded
                // corners.
                Modifier
                    .fillMaxWidth(0.5f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        color = ThemeUtils.LocalPalette.current.surfaceColor(),
                        shape = RectangleShape
                    )
                    .exposedDropdownSize(true)
            },
            content = { DropdownMenuContent(index, mode, label, selectedValue, options, selectedState, onSelected)(this) }
        )
    }
}
