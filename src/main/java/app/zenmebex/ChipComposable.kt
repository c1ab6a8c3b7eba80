package app.zenmebex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.ParagraphTheme

/** One entry of the mega-nav bar: its title in [theme]'s style and [color], opening the entry on click. */
@Composable
internal fun ChipComposable(modifier: Modifier, text: String, color: Color, onClick: () -> Unit, theme: ParagraphTheme) {
    Box(modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Text(text, color = color, style = theme.paragraphStyle)
    }
}
