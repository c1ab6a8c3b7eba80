package app.ui.buttons

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.text.StyledText
import app.theme.ParagraphTheme
import app.theme.ThemeUtils.LocalSpacing

/**
 * Text that acts as a button, such as "Not now" or "Save for later": clicks go to onClick while
 * enabled. The style is the theme's link style unless style (or textStyle) is given.
 */
@Composable
fun ClickableText(
    modifier: Modifier = Modifier,
    text: String,
    textDecoration: TextDecoration? = null,
    style: ParagraphTheme = LocalSpacing.current.link,
    textStyle: ParagraphTheme = style,
    textAlign: TextAlign? = null,
    enabled: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit,
) = StyledText(
    text = text,
    style = textStyle,
    modifier = modifier.clickable(enabled = enabled, onClick = onClick),
    textDecoration = textDecoration,
    textAlign = textAlign,
    maxLines = maxLines,
)
