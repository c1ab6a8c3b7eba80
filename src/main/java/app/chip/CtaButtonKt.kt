/*
 * Builds a call-to-action button whose shape comes from the theme corner radius. It also builds a
 * section that hands a title, a subtitle and, only when a url is given, that button to
 * InformationLayout in its Standard style. CtaSection wraps each piece in a composable lambda
 * rather than drawing it, so the layout decides where each is placed. The button is always
 * enabled, carries a test tag and takes its container colour from the current palette.
 */
@file:JvmName("CtaButtonKt")

package app.chip

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.information.InformationLayout
import app.informationstyle.InformationLayoutStyle
import app.theme.ButtonCornerRadius
import app.theme.ThemeUtils

@Composable
fun CtaButton(
    ctaButtonText: String,
    onClick: () -> Unit
) {
    val rememberModifier = Modifier.testTag("information_view_button")

    // Despite the name, this holds the theme's corner radius, and it is used only to pick the
    // shape below.
    val buttonHeight = ButtonCornerRadius

    // Shape follows the corner radius relative to the 44dp button height
    val heightModifier = when {
        buttonHeight == 0.dp -> {
            RectangleShape
        }
        else -> {
            val standardPixelHeight = 44.dp
            val useRatio = buttonHeight / standardPixelHeight
            // The Dp division yields a Float matched exactly. A 22dp radius gives 0.5 and
            // RoundedCornerShape(50), which is 50 percent corners, a pill. A 44dp radius gives 1
            // and CircleShape. Any other radius, such as 8dp with a ratio near 0.18, is used
            // directly as the corner size.
            when (useRatio) {
                0.5F -> {
                    RoundedCornerShape(50)
                }
                1F -> {
                    CircleShape
                }
                else -> {
                    RoundedCornerShape(
                        size = buttonHeight,
                    )
                }
            }
        }
    }

    Button(
        onClick = onClick,
        modifier = rememberModifier,
        enabled = true,
        shape = heightModifier,
        colors = ButtonDefaults.buttonColors(containerColor = ThemeUtils.LocalPalette.current.buttonContainer()),
    ) {
        Text(text = ctaButtonText)
    }
}

@Composable
fun CtaSection(
    modifier: Modifier,
    titleText: InformationText,
    subtitleText: InformationText,
    url: String?,
    ctaButtonAction: () -> Unit
) {
    val title: @Composable () -> Unit = { InformationViewTitle(titleText) }
    val subtitle: @Composable () -> Unit = { InformationViewSubtitle(subtitleText) }
    // With a null url the layout's third slot receives null. Otherwise the url string itself
    // becomes the button label, and a click calls ctaButtonAction.
    val link: (@Composable () -> Unit)? = url?.let { url: String ->
        @Composable {
            CtaButton(
                ctaButtonText = url,
                onClick = ctaButtonAction
            )
        }
    }
    InformationLayout(
        modifier,
        title,
        subtitle,
        link,
        InformationLayoutStyle.Standard
    )
}
