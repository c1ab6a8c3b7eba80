package app.ui.design

import v5.g_2

/**
 * As a data class, two configs are equal when both sizes match.
 */
public data class SwatchViewportConfig(val swatchItemSize: g_2, val spaceBetweenSwatches: g_2)
