/*
 * Supplies the aspect rectangle's width from ScreenMetrics as a Float, read on each call.
 */
package app.util

object RootWidthGetter : () -> Float {
    override fun invoke() = ScreenMetrics.getAspectRect().width().toFloat()
}
