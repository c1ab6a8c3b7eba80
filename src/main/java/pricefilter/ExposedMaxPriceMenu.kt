/*
 * Builds the body of an exposed dropdown box: a field drawn by CurrencyDropdown, followed by a
 * menu whose open state lives in expandedState. The caller owns that state and it is shared with
 * DropdownMenuContent2. Dismissing the menu writes false to it, and a selection closes the menu
 * through DropdownMenuContent2's wrapped callback.
 */
package pricefilter

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils.LocalPalette

internal class ExposedMaxPriceMenu(
    private val index: Int,
    private val selectedValue: Int,
    private val label: String,
    private val hint: String,
    private val options: List<Int>,
    private val expandedState: MutableState<Boolean>,
    private val onSelect: (Int) -> Unit
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // with(scope) brings in ExposedDropdownMenu and the exposedDropdownSize modifier, which
        // are members of ExposedDropdownMenuBoxScope and can't be called outside it.
        with(scope) {
            CurrencyDropdown(index, label, hint, expandedState.value)

            ExposedDropdownMenu(
                expanded = expandedState.value,
                onDismissRequest = { expandedState.value = false },
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(LocalPalette.current.surface)
                    .exposedDropdownSize(true)
            ) {
                // The menu's ColumnScope receiver is handed to invoke. The same expandedState
                // instance goes in so the content can close this menu.
                DropdownMenuContent2(
                    index = index,
                    selectedValue = selectedValue,
                    currencyCode = label,
                    countryCode = hint,
                    options = options,
                    expandedState = expandedState,
                    onSelected = onSelect
                ).invoke(this)
            }
        }
    }
}
