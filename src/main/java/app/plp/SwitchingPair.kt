/*
 * Two-argument callback chosen by n: 0 forwards a size choice to PlpViewModel with arguments
 * swapped to (index, id), any other n computes a horizontal offset for content of zero width
 * within the given size.
 */
package app.plp

import app.plp2.PlpViewModel

class SwitchingPair(
    val target: Any?,
    val n: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (n) {
            0 -> run {
                val id = first as String
                val index = second as Int
                (target as PlpViewModel).onSizeOptionSelected(index, id)
                Unit
            }
            else -> run {
                // For CenterHorizontally and a width of 200 the aligned x is 100, giving
                // IntOffset(100, 0).
                val alignment = target as androidx.compose.ui.Alignment.Horizontal
                val size = first as androidx.compose.ui.unit.IntSize
                val direction = second as androidx.compose.ui.unit.LayoutDirection
                // Aligned x in the upper 32 bits, y of zero in the lower 32 bits.
                val packed = (alignment.align(0, size.width, direction).toLong() shl 32) or (0L and 0xffffffffL)
                androidx.compose.ui.unit.IntOffset(packed)
            }
        }
    }
}
