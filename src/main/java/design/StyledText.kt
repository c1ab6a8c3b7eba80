package design

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme.ParagraphTheme

/** The design system's text in a [paragraphTheme], as app.text.StyledText draws it. */
@Composable
fun StyledText(
    text: String,
    paragraphTheme: ParagraphTheme,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = app.text.StyledText(text, paragraphTheme, modifier, color, textAlign = textAlign)
