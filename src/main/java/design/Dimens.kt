package design

import androidx.compose.ui.unit.dp

/** The design system's spacing. */
object Dimens {
    val verticalSpacing = 8.dp
}
