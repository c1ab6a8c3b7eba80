package app.teaser

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cms.modules.TextStyle

/**
 * The CMS modules' colours, spacings and text styles as Compose values, for the teaser renderers.
 * Colours are ARGB ints; spacings are dp; a text style's alignment is TextStyleFactory's code
 * (1 left, 2 right, 3 centre, 4 justify, 5 start, 6 end).
 */
fun parseColor(argb: Int): Color = Color(argb)

fun Modifier.padding(start: Float, top: Float, end: Float, bottom: Float = 0f): Modifier =
    padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

fun TextStyle.toComposeStyle(): androidx.compose.ui.text.TextStyle =
    androidx.compose.ui.text.TextStyle(
        color = Color(textColor),
        fontSize = fontSize.sp,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing.sp,
        lineHeight = if (lineHeight > 0) lineHeight.sp else androidx.compose.ui.unit.TextUnit.Unspecified,
        textDecoration = if (isUnderlined) TextDecoration.Underline else null,
        textAlign = when (textAlignment) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            6 -> TextAlign.End
            else -> TextAlign.Start
        },
    )

/** A CMS text in its module's style. */
@Composable
fun styledText(text: String, style: TextStyle, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE) {
    Text(text = text, modifier = modifier, style = style.toComposeStyle(), maxLines = maxLines)
}

/** A teaser's label: its text in the CMS style, between [minLines] and [maxLines] lines. */
@Composable
fun TeaserLabel(text: String, style: TextStyle, modifier: Modifier, maxLines: Int, minLines: Int) {
    Text(text = text, modifier = modifier, style = style.toComposeStyle(), maxLines = maxLines, minLines = minLines)
}
