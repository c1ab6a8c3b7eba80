/*
 * Returns the same aspect-rectangle width as RootWidthGetter, as a Float, on each call.
 */
package app.util

object RootWidthSupplier : () -> Float {
    override fun invoke() = ScreenMetrics.getAspectRect().width().toFloat()
}
