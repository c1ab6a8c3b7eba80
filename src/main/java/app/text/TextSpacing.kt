package app.text

import androidx.compose.ui.unit.dp

/** The gap before the design system's icon button's badge dot. */
object TextSpacing {
    val startPadding = 4.dp
}
