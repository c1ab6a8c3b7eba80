package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

open class ParagraphTheme(
    color: Color = Color.Unspecified,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    baselineShift: BaselineShift? = null,
    textDecoration: TextDecoration? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textTransform: TextTransform = TextTransform.NoTransform
) {
    /**
     * This is not passed to paragraphStyle, so callers apply it to the text themselves.
     */
    val textTransform: TextTransform = textTransform

    /**
     * Built once on first read from the captured constructor values. background is always Color.Unspecified.
     */
    val paragraphStyle: TextStyle by lazy {
        TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            baselineShift = baselineShift,
            background = Color.Unspecified,
            textDecoration = textDecoration,
            lineHeight = lineHeight,
        )
    }

    /** The paragraph style as a Compose text style (for spans of an annotated string). */
    fun textStyle(): TextStyle = paragraphStyle
}
