package app.text

import androidx.compose.ui.unit.dp

/** The space kept around a full-width button. */
val ButtonPadding = 16.dp
