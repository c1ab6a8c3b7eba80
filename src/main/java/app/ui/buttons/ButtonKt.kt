/*
 * Draws a Material3 button styled from the app theme. The shape comes from the theme corner
 * radius, and the text style, container color and border color come from composition locals, with
 * white content. The label is a StyledText held to the given line limits, and clicks go to
 * onClick.
 */
package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.text.StyledText
import app.theme.ParagraphTheme
import app.theme.ThemeDimens
import app.theme.ThemeUtils

@Composable
fun Button(
    modifier: Modifier,
    text: String,
    enabled: Boolean = true,
    // The theme's corner radius, measured against a 44dp button height, picks the shape.
    shape: Shape = when {
        ThemeDimens.buttonCornerRadius == 0.dp -> {
            RectangleShape
        }

        // Dp divided by Dp gives a plain Float, so a 22dp radius yields 0.5 and a pill shape of 50
        // percent. The match is exact, so 21dp falls through to the fixed-radius case.
        ThemeDimens.buttonCornerRadius / 44.dp == 0.5f -> {
            RoundedCornerShape(50)
        }

        ThemeDimens.buttonCornerRadius / 44.dp == 1f -> {
            CircleShape
        }

        else -> {
            // Other radii, such as 8dp, stay fixed whatever the button height.
            RoundedCornerShape(ThemeDimens.buttonCornerRadius)
        }
    },
    textStyle: ParagraphTheme = ThemeUtils.LocalSpacing.current.buttonTextStyle(),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = ThemeUtils.LocalPalette.current.buttonContainerColor(),
        contentColor = Color.White
    ),
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onClick: () -> Unit
) {

    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = BorderStroke(1.dp, ThemeUtils.LocalPalette.current.buttonBorderColor()),
    ) {
        StyledText(text = text, style = textStyle, maxLines = maxLines, minLines = minLines)
    }
}
