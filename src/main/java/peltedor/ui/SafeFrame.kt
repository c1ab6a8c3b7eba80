/*
 * Holds a size and a position as float pairs, with width, height, x and y reading their first and
 * second components.
 */
package peltedor.ui

data class SafeFrame(
    val size: Pair<Float, Float>,
    val position: Pair<Float, Float>,
) {
    val width: Float get() = size.first
    val height: Float get() = size.second
    val x: Float get() = position.first
    val y: Float get() = position.second
}
