package designsystem

import androidx.compose.ui.unit.dp

/** The design system's spacing steps, on the same 8/12/16 scale as the search screens' Dimens. */
object Spacing {
    val tiny = 4.dp
    val small = 8.dp
    val medium = 12.dp
    val large = 16.dp
}
