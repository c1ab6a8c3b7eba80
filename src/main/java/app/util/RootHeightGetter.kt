/*
 * Supplies the aspect rectangle's height from ScreenMetrics as a Float, read on each call.
 */
package app.util

object RootHeightGetter : () -> Float {
    override fun invoke() = ScreenMetrics.getAspectRect().height().toFloat()
}
