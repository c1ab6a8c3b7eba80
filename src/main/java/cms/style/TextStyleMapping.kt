/*
 * Converts a Compose ParagraphTheme into the CMS TextStyle model, so theme typography can be used
 * where CMS styles are expected. It copies span and paragraph values and takes the alignment from
 * the caller.
 */
package cms.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.cms.modules.TextStyle
import app.text.TextAlignment
import app.theme.AppFonts
import app.theme.ParagraphTheme

fun ParagraphTheme.toCmsTextStyle(textAlignment: TextAlignment): TextStyle {
    // An unspecified color falls back to black
    val color = if (paragraphStyle.color != Color.Unspecified) paragraphStyle.color else Color.Black
    val spanStyle = paragraphStyle.spanStyle
    // A missing font family falls back to AppFonts.displayFont, not the nextDisplayFont used by
    // TextStyleFactory, and a missing weight falls back to W400.
    return TextStyle(
        fontFamily = spanStyle.fontFamily ?: AppFonts.displayFont,
        fontSize = spanStyle.fontSize.value.toDouble(),
        fontWeight = spanStyle.fontWeight ?: FontWeight.W400,
        isUnderlined = spanStyle.textDecoration == TextDecoration.Underline,
        letterSpacing = spanStyle.letterSpacing.value.toDouble(),
        lineHeight = paragraphStyle.paragraphStyle.lineHeight.value.toDouble(),
        textAlignment = textAlignment.value,
        textColor = color.toArgb()
    )
}
