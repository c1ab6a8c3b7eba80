/*
 * Turns the shared float offsets into a pixel IntOffset, rounding each to the nearest integer, so
 * 12.5 becomes 13; the density is ignored.
 */
package app.debugconsole

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class OffsetLambda(
	private val offsetX: MutableFloatState,
	private val offsetY: MutableFloatState
) : (Density) -> IntOffset {
	override fun invoke(density: Density): IntOffset {
		return IntOffset(offsetX.floatValue.roundToInt(), offsetY.floatValue.roundToInt())
	}
}
