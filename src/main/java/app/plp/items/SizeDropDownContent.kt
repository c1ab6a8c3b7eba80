/*
 * Draws the text label inside a size selector row. It shows the chosen size's itemName, or the
 * generic size prompt string when selectedValue is null.
 */
package app.plp.items

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.size.SizeItem
import app.text.TpText
import app.theme.ThemeUtils.LocalPalette as LocalColors
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import uk.co.welnevio.android.R

@Composable
internal fun RowScope.SizeDropDownContent(selectedValue: SizeItem?) {
    TpText(
        text = selectedValue?.itemName
            ?: stringResource(R.string.plp_selector_size),
        style = LocalTypography.current.selectorLabel,
        modifier = Modifier
            .weight(1f)
            .padding(
                horizontal = 8.dp
            ),
        color = LocalColors.current.selectorText
    )
}
