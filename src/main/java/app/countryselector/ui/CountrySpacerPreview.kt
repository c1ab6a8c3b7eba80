/*
 * Draws the line between adjacent country rows: a 1dp full-width divider inset 16dp on each side
 * to match the rows' padding, in the same palette colour as the flag border.
 */
package app.countryselector.ui

import app.theme.ThemeUtils
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

@Composable
internal fun CountrySpacer(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(1.dp),
        color = ThemeUtils.LocalPalette.current.tokenLowerG1(),
    )
}
