/*
 * Three spacing constants as plain floats, rising 8, 12 and 16.
 */
package app.search.ui

object Dimens {
    // Spacing
    const val SmallPadding = 8f
    const val MediumPadding = 12f
    const val LargePadding = 16f
}
