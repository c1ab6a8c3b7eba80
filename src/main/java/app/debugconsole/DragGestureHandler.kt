/*
 * Runs Compose drag detection and routes each drag update to a DragChangeHandler sharing the same
 * bounds and offset states. Start, end and cancel use their defaults, so only moves shift the
 * button.
 */
package app.debugconsole

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DragGestureHandler(
	private val width: Float,
	private val padding: Float,
	private val height: Float,
	private val offsetX: MutableFloatState,
	private val offsetY: MutableFloatState
) : PointerInputEventHandler {
	override suspend fun PointerInputScope.invoke() {
		detectDragGestures(
			onDrag = DragChangeHandler(
				width = width,
				padding = padding,
				height = height,
				offsetX = offsetX,
				offsetY = offsetY
			)
		)
	}
}
