/*
 * Draws one voucher option by index and keeps the chosen option in a MutableState shared with the
 * caller. Tapping an option writes it into selectedOption. Every item reading that state then
 * recomposes, which moves the highlight.
 */
package app.giftcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.giftcard.model.DranoToVoucherType
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.widgets.OptionItem

/**
 * Individual voucher option item composable
 */
internal class VoucherOptionItem(
    private val options: List<DranoToVoucherType>,
    private val selectedOption: MutableState<DranoToVoucherType?>
) {
    @Composable
    fun Content(index: Int) {
        val option = options[index]
        val colors = LocalAppColors.current
        val isSelected = selectedOption.value == option
        // Modifier order builds the highlight. After the border, a 4dp band takes
        // selectedBackground when selected. The inner area is then painted surface, so only the
        // ring changes colour.
        Box(
            modifier = Modifier
                .border(1.dp, colors.outline, RectangleShape)
                .background(
                    if (isSelected) colors.selectedBackground else colors.surface,
                    RectangleShape
                )
                .padding(4.dp)
                .background(colors.surface, RectangleShape)
                .padding(4.dp)
        ) {
            // selected stays false here, so selection shows only through the ring. Tapping an
            // option that is already selected keeps it selected.
            OptionItem(
                modifier = Modifier.testTag("E_VOUCHER_CARD_OPTION_SHEET_ITEM_" + option.code),
                text = option.displayName,
                aspectRatio = 0.75f,
                selected = false,
                onClick = { selectedOption.value = option }
            )
        }
    }
}
