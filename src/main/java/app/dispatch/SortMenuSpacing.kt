/*
 * Dp sizes for sort menu rows and the dropdown offset.
 */
package app.dispatch

object SortMenuSpacing {
    const val padding = 8f

    const val smallSpacing = padding

    const val largeSpacing = 32f

    const val minTouchSize = 44f
}
