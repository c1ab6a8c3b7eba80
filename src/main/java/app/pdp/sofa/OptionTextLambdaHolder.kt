/*
 * Holds one composable lambda, created once, that draws a comma using the primary text colour and
 * the bodyMedium style.
 */
package app.pdp.sofa

import androidx.compose.runtime.Composable
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing

object OptionTextLambdaHolder {
    val content: @Composable () -> Unit = {
        StyledText(
            text = ",",
            style = LocalSpacing.current.bodyMedium,
            color = LocalPalette.current.textPrimary,
        )
    }
}
