/*
 * Applies each drag delta to the button offset, clamping x to the range 0 to width minus padding
 * and y to the range 0 to height minus 300.
 */
package app.debugconsole

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class DragChangeHandler(
	private val width: Float,
	private val padding: Float,
	private val height: Float,
	private val offsetX: MutableFloatState,
	private val offsetY: MutableFloatState
) : (PointerInputChange, Offset) -> Unit {
	override fun invoke(change: PointerInputChange, dragAmount: Offset) {
		change.consume()
		// Example: width 1000, padding 50, x 940 and a drag of +30 give min(970, 950) = 950.
		offsetX.floatValue =
			minOf(maxOf(0f, dragAmount.x + offsetX.floatValue), width - padding)
		offsetY.floatValue =
			minOf(maxOf(0f, dragAmount.y + offsetY.floatValue), height - 300)
	}
}
