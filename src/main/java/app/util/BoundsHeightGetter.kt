/*
 * Supplies the screen rectangle's height from ScreenMetrics as a Float, read on each call.
 */
package app.util

object BoundsHeightGetter : () -> Float {
    override fun invoke() = ScreenMetrics.getScreenRect().height().toFloat()
}
