/*
 * Moves the button to its starting position from the layout size: width 1000, height 2000 and
 * padding 50 give x 900 and y 1850.
 */
package app.debugconsole

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

internal class LayoutUpdateCoroutine(
	private val width: Float,
	private val padding: Float,
	private val height: Float,
	private val offsetX: MutableFloatState,
	private val offsetY: MutableFloatState
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		offsetX.floatValue = width - 2 * padding
		offsetY.floatValue = height - padding * 3
	}
}
