package effects

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.chip.shimmerBrush

/**
 * Paints the loading shimmer (the theme's moving highlight) behind the content of a skeleton.
 */
fun Modifier.shimmer(): Modifier = composed { background(shimmerBrush()) }
