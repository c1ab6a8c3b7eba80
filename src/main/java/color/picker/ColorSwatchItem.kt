/*
 * Draws one row of a color selection sheet: the color's image, its name with an unavailable
 * caption when out of stock, and a check icon when selected. Colors and text styles come from the
 * current theme locals, and the test tags change with the selection.
 */
package color.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalColors
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import pricing.local.Color
import semantics.semantic
import uk.co.welnevio.android.R

@Composable
fun ColorSwatchItem(isSelected: Boolean, color: Color) {
    // Every unselected row shares the tag NOT_SELECTED, while a selected row is tagged with its
    // color name, so only the selected row can be told apart by tag.
    Row(
        modifier = Modifier
            .background(color = LocalColors.current.surfaceBackground, shape = RectangleShape)
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .semantic(if (isSelected) "${color.name}_IS_SELECTED" else "NOT_SELECTED"),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null imageUrl falls back to a flat placeholder color painter, so the 48 by 64 dp slot
        // is filled either way.
        ImageContent(
            color.imageUrl ?: ColorPainter(LocalColors.current.imagePlaceholder),
            color.name,
            modifier = Modifier.size(48.dp, 64.dp),
            prefix = "color"
        )

        // Weight 1f stretches the text column so the check icon sits at the end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(color = LocalColors.current.surfaceBackground, shape = RectangleShape),
        ) {
            StyledText(
                text = color.name,
                style = LocalTypography.current.sheetItemTitle,
                color = LocalColors.current.sheetItemTitleText,
            )
            // The caption follows inStock only; isEnabled is not consulted here.
            if (!color.inStock) {
                StyledText(
                    text = stringResource(R.string.currently_unavailable),
                    style = LocalTypography.current.sheetItemCaption,
                    modifier = Modifier
                        .padding(top = 4.dp),
                    color = LocalColors.current.unavailableText,
                )
            }
        }

        if (isSelected) {
            Icon(
                painter = painterResource(R.drawable.check_m_default),
                contentDescription = "${color.name}_IS_SELECTED",
                modifier = Modifier.size(18.dp).semantic("COLOR_SHEET_SELECTED_${color.name}"),
                tint = LocalColors.current.checkIconTint
            )
        }
    }
}
