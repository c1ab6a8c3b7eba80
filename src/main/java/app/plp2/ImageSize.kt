/*
 * Holds a width and a height, both in Compose Dp units.
 */
package app.plp2

import androidx.compose.ui.unit.Dp as g_2

data class ImageSize(val width: g_2, val height: g_2)
