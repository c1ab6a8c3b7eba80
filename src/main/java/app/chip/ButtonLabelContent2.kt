/*
 * Function object that draws a fixed label inside a row: it reads button padding from constants
 * and text style and content color from composition locals, then hands them all to StyledText.
 */
package app.chip

import app.text.ButtonPaddingHorizontal
import app.text.ButtonPaddingVertical
import app.text.StyledText
import app.theme.ThemeColors
import app.slider.ThemeTypography
import app.theme.ThemeUtils
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class ButtonLabelContent2(
    val label: String
) : (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The body runs only when the composer agrees; when exactly 16 is set in the 0x11 bits of
        // changed, the first argument is false, and skipToGroupEnd keeps what was drawn before.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val horizontal = ButtonPaddingHorizontal
            val vertical = ButtonPaddingVertical
            val paddedModifier = androidx.compose.ui.Modifier.Companion.padding(horizontal = horizontal.dp, vertical = vertical.dp)
            val textStyle = (composer.consume(ThemeUtils.LocalSpacing) as ThemeTypography).buttonTextStyle()
            val textColor = (composer.consume(ThemeUtils.LocalPalette) as ThemeColors).buttonContentColor()
            StyledText(
                label, textStyle, paddedModifier, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 384, 0, 262128,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
