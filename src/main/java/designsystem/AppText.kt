package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.ParagraphTheme

/** The design system's text under the name its newer screens import: app.text.AppText. */
@Composable
fun AppText(
    text: String,
    style: ParagraphTheme,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) = app.text.AppText(text, style, modifier, color, textAlign, overflow, maxLines)
