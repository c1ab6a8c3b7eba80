package app.compose2

import androidx.compose.ui.unit.dp

/** The sizes of the image pager's page indicator. */
object IndicatorDimens {
    val rowPadding = 8.dp
    val dotSize = 8.dp
    val smallDotSize = 5.dp
    val borderWidth = 1.dp
    val dotSpacing = 6.dp
}
