package ui.effects

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.chip.shimmerBrush

/** Paints the loading shimmer (app.chip.shimmerBrush's moving highlight) behind the content. */
fun Modifier.shimmer(): Modifier = composed { background(shimmerBrush()) }
