package app.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.theme.ParagraphTheme

/** The annotated text in a colour of the theme, handing its layout on (for taps on its links). */
@Composable
fun AnnotatedText(
    text: AnnotatedString,
    style: ParagraphTheme,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    Text(text, modifier, textColor, style = style.paragraphStyle, onTextLayout = onTextLayout)
}
