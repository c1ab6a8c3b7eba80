package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.ParagraphTheme

/**
 * The design system's text: StyledText in a paragraph style of the theme. Callers name the style
 * `style` or `textStyle` and the colour `color` or `tokenColor`; the first given of each is used.
 */
@Composable
fun AppText(
    text: String,
    style: ParagraphTheme? = null,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: ParagraphTheme? = null,
    tokenColor: Color = Color.Unspecified,
) {
    StyledText(
        text = text,
        style = requireNotNull(style ?: textStyle) { "AppText needs a style" },
        modifier = modifier,
        color = color.takeOrElse { tokenColor },
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
    )
}
