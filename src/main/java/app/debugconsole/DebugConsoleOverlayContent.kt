/*
 * Draws the draggable Debug floating button inside the console's animated visibility scope. Its
 * position lives in the two shared float states: OffsetLambda reads them for placement, and the
 * drag handlers write them, clamped to the given width, padding and height. A tap calls toggle on
 * the view model.
 */
package app.debugconsole

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag

internal class DebugConsoleOverlayContent(
	private val offsetX: MutableFloatState,
	private val offsetY: MutableFloatState,
	private val width: Float,
	private val padding: Float,
	private val height: Float,
	private val viewModel: DebugConsoleViewModel,
) : @Composable AnimatedVisibilityScope.() -> Unit {

	@Composable
	override fun invoke(scope: AnimatedVisibilityScope) {
		// Safe drawing padding comes before the offset, so a zero offset puts the button just
		// inside the system bars and cutouts.
		Box(
			modifier = Modifier
				.safeDrawingPadding()
				.offset(remember { OffsetLambda(offsetX, offsetY) })
		) {
			FloatingActionButton(
				onClick = { viewModel.toggle() },
				modifier = Modifier
					.pointerInput(
						Unit,
						remember(width, padding, height) {
							DragGestureHandler(
								width = width,
								padding = padding,
								height = height,
								offsetX = offsetX,
								offsetY = offsetY
							)
						}
					)
					.testTag("DebugConsoleFloatingActionButton")
			) {
				Text("Debug")
			}
		}
	}
}
