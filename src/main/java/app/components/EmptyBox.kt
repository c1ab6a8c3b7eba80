package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty box that only takes the room its modifier gives it, e.g. a row's height with nothing to show. */
@Composable
fun EmptyBox(modifier: Modifier = Modifier) = Box(modifier)
