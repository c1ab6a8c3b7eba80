/*
 * Lays out option rows top to bottom in a Column. Each row is drawn by renderOption, which
 * receives the same click callback, so a tap on a row reports that row's SofaOptions.
 */
package app.pdp.sofa

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils.LocalPalette
import sofa.models.SofaOptions

/**
 * Renders a vertical list of [SofaOptions] items, each followed by a divider.
 */
@Composable
fun renderOptions(
    options: List<SofaOptions>,
    onOptionClick: (SofaOptions) -> Unit,
) {
    Column {
        options.forEach {
            renderOption(it, onOptionClick)
            // A divider follows every row, including the last one. An empty list draws nothing.
            HorizontalDivider(
                thickness = 1.dp,
                color = LocalPalette.current.divider,
            )
        }
    }
}
