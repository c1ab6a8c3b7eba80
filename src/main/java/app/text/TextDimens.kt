package app.text

import androidx.compose.ui.unit.dp

/** Spacing of the PDP's HTML text: the gap above each logo row. */
object TextDimens {
    val logoTopPadding = 8.dp
}
