/*
 * Draws a single count as centered text inside an animated content scope, using the theme's body
 * style and primary text color, with a test tag so UI tests can find the displayed number.
 */
package app.chip

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.text.StyledText
import app.theme.ThemeUtils.LocalPalette
import app.theme.ThemeUtils.LocalSpacing
import app.theme.ThemeColors
import app.theme.ThemeShapes
import androidx.compose.ui.platform.testTag

@Composable
fun AnimatedContentScope.NumberStepperContent(animatedCount: Int) {
    // The value is shown with plain toString, so a negative count shows a minus sign and no
    // grouping or formatting is applied.
    StyledText(
        text = animatedCount.toString(),
        style = (LocalSpacing.current as ThemeShapes).bodyStyle(),
        modifier = h2.n3_2.v(
            Modifier.testTag("NUMBER_STEPPER_COUNT"),
            2
        ),
        color = (LocalPalette.current as ThemeColors).textPrimary(),
        textAlign = TextAlign.Center
    )
}
