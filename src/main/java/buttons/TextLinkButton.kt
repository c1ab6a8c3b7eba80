package buttons

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.theme.ParagraphTheme
import app.text.StyledText

/** A text that acts as a button: [text] in [style], [onTextClicked] when tapped. */
@Composable
fun TextLinkButton(
    text: String,
    style: ParagraphTheme,
    modifier: Modifier = Modifier,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    onTextClicked: () -> Unit,
) = StyledText(text, style, modifier.clickable(onClick = onTextClicked), textDecoration = textDecoration, textAlign = textAlign)
