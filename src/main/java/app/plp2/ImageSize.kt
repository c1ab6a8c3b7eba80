package app.plp2

import v5.g_2

/**
 * Data class, so two sizes are equal when width and height match.
 */
data class ImageSize(val width: g_2, val height: g_2)
