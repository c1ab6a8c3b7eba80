/*
 * Draws a full-width, tappable row with a text label at its start, a right-arrow button at its end
 * and a 1dp divider below; tapping the row or the arrow calls onRowClick.
 */
package app.pdp.sofa

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.text.AppText
import app.theme.ThemeUtils.LocalPalette as LocalAppColors
import app.theme.ThemeUtils.LocalSpacing as LocalAppTypography

@Composable
internal fun InfoRow(
    infoText: String,
    mediumImage: String,
    onRowClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.backgroundColor, RectangleShape)
            .fillMaxWidth()
            .clickable { onRowClick() },
    ) {
        // Only a start inset is applied, so the arrow button sits flush against the end edge and
        // supplies its own minimum touch area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
        ) {
            AppText(
                text = infoText,
                style = LocalAppTypography.current.rowTextStyle,
                modifier = Modifier.align(Alignment.CenterStart),
                color = LocalAppColors.current.textColor,
            )
            // The button has its own click handler and consumes taps on the arrow, so onRowClick
            // runs once rather than twice; mediumImage is used only as its test tag for UI tests.
            IconButton(
                onClick = { onRowClick() },
                modifier = Modifier
                    .testTag(mediumImage)
                    .align(Alignment.CenterEnd),
            ) {
                // With a null contentDescription the arrow is treated as decorative, and the label
                // text describes the row.
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                )
            }
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = LocalAppColors.current.dividerColor,
        )
    }
}
