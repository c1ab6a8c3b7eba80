package app.text

import androidx.compose.ui.unit.dp

/** The start and end padding of a list's text rows. */
object Dimens {
    val itemStartPadding = 16.dp
    val itemEndPadding = 16.dp
}
