package app.dispatch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.text.StyledText
import app.theme.ParagraphTheme

/** A sort menu row's tap target: [content] centred vertically, [onClick] on a tap. */
@Composable
fun ClickableButton(modifier: Modifier, onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(modifier.clickable(onClick = onClick), contentAlignment = Alignment.CenterStart) { content() }
}

/** A sort menu row's text in one of the theme's paragraph styles. */
@Composable
fun Text(modifier: Modifier, text: String, style: ParagraphTheme, color: Color) {
    StyledText(text, style, modifier, color = color)
}
