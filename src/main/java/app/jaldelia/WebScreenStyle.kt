package app.jaldelia

import androidx.compose.ui.graphics.Color

/** How a personalised web screen looks where the theme isn't wanted: the colour behind the page. */
data class WebScreenStyle(val backgroundColor: Color)
