package app.text

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.em
import app.chip.ImageContent
import app.theme.ParagraphTheme

/**
 * Annotated text in one of the theme's paragraph styles; each inline content id of [inlineImages]
 * draws the image at its URL, one line high.
 */
@Composable
fun StyledText(
    text: AnnotatedString,
    style: ParagraphTheme,
    color: Color,
    inlineImages: Map<String, String>,
    modifier: Modifier = Modifier,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val inlineContent = inlineImages.mapValues { (id, url) ->
        InlineTextContent(Placeholder(1.em, 1.em, PlaceholderVerticalAlign.TextCenter)) { ImageContent.drawImageContent(url, "", id) }
    }
    Text(text, modifier, color, inlineContent = inlineContent, onTextLayout = onTextLayout, style = style.paragraphStyle)
}
