/*
 * Shows a dropdown-style selector that opens a sheet through onShowSheet and, once a color is
 * chosen, shows that color's image and name inside it.
 */
package color.picker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.chip.ImageContent
import app.chip.TpSheetDropDownIndicator
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette as LocalColors
import app.theme.ThemeUtils.LocalSpacing as LocalTypography
import app.theme.ThemeSizes
import pricing.local.Color
import semantics.semantic

@Composable
fun ColorDropDown(color: Color?, onShowSheet: () -> Unit) {
    TpSheetDropDownIndicator(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .semantic("COLOR_DROP_DOWN_SELECTOR"),
        onShowSheet = onShowSheet,
    ) {
        // With a null color the indicator is still drawn and still opens the sheet, but it shows
        // no swatch or label.
        if (color != null) {
            val indicatorRadius = ThemeSizes.indicatorSize
            ImageContent(
                modifier = Modifier
                    .size(20.dp)
                    .clip(
                        // Corner shape derived from the radius relative to the indicator size
                        when {
                            // The 20 dp divisor matches the clipped image size, and the Float
                            // comparison is exact. A 10 dp radius gives 0.5 and a 50 percent
                            // corner, 20 dp gives a circle, and other values become an absolute
                            // corner radius.
                            indicatorRadius == 0.dp -> RectangleShape
                            indicatorRadius / 20.dp == 0.5f -> RoundedCornerShape(50)
                            indicatorRadius / 20.dp == 1f -> CircleShape
                            else -> RoundedCornerShape(indicatorRadius)
                        }
                    ),
                content = color.imageUrl,
                description = "TODO",
                debugId = "dropdown_color"
            )
            // Weight 1f lets the name take the width left after the swatch.
            StyledText(
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                text = color.name,
                style = LocalTypography.current.dropDownLabel,
                color = LocalColors.current.dropDownLabelText,
            )
        }
    }
}
