/*
 * Pairs an image size with a Compose shape, carried by SearchBanner.
 */
package app.plp2

import androidx.compose.ui.graphics.Shape as f2_2

data class OverrideStyles(
    val imageSize : ImageSize,
    val shape : f2_2,
)
