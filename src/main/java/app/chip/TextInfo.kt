package app.chip

import androidx.compose.ui.graphics.Color
import app.theme.ParagraphTheme

/**
 * Text together with the style and color it is drawn with.
 */
data class TextInfo(
    val text: String,
    val textStyle: ParagraphTheme,
    val textColor: Color
)
