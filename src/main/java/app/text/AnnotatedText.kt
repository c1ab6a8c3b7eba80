package app.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.theme.ParagraphTheme

/** The design system's text for an annotated string, in a paragraph style of the theme. */
@Composable
fun AnnotatedText(
    text: AnnotatedString,
    textStyle: ParagraphTheme,
    modifier: Modifier = Modifier,
    tokenColor: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) {
    Text(text, modifier, tokenColor, textAlign = textAlign ?: TextAlign.Unspecified, style = textStyle.paragraphStyle)
}
