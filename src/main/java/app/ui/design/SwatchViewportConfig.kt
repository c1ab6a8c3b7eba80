/*
 * Holds the size of each swatch item and the gap between neighbouring swatches.
 */
package app.ui.design

import androidx.compose.ui.unit.Dp

public data class SwatchViewportConfig(val swatchItemSize: Dp, val spaceBetweenSwatches: Dp)
